package com.elmedex.linemanshared.common.utils.pc;

import android.app.Activity;

import lifecycle.LifecycleRegistry;

public class DataLoader {

	/** Receives the loading notifications of a DataLoader. */
	public static interface Listener<T> {
		public void onLoadingFinished(T src, int identifier);
		public void onLoadingStarted(T src);
	}
	
	/**
	 * Set to null on release. Release also disables dispatch, so it is not called afterwards.
	 */
	public Listener listener;
	public final PausingCallback callback;
	
	public DataLoader() {
		PausingCallback.Listener internalListener = new PausingCallback.Listener() {
			@Override
			public final void callback(int identifier) {
				// -9712982 marks the start of loading
				if(identifier == -9712982)
					listener.onLoadingStarted(DataLoader.this);
				else
					listener.onLoadingFinished(DataLoader.this, identifier);
			}
			@Override
			public final void unbound() {
				listener = null;
			}
 		};		
 		callback = new PausingCallback(internalListener);
	}
	
	/** Dispatches a loading-started notification, replacing any pending one. */
	public final void notifyStarted() {
		// true drops every id queued while paused, so on resume only this latest state is
		// delivered.
		callback.dispatch(-9712982, true);
	}
	
	/** Dispatches a loading-finished notification, replacing any pending one. */
	public final void notifyFinished(int identifier) {
		callback.dispatch(identifier, true);
	}
	
	/** Releases the callback and removes it from the callbacks registered for the activity. */
	public final void unbindFrom(Activity activity) {
		PausingCallback pausingCallback = callback;
		// Expects an entry that attach created for this activity.
		LifecycleRegistry.LifecycleEntry m = LifecycleRegistry.entries.get(activity);
		// Locks the same list attach adds to. release throws if called twice, so unbinding twice
		// fails.
		synchronized(m.callbacks) {
			pausingCallback.release();
			m.callbacks.remove(pausingCallback);
		}
	}

}
