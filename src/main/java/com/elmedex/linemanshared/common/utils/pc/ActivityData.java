/*
 * An observable data object whose change notifications pass through a PausingCallback, so they are
 * queued until the callback is attached to a resumed activity. Each instance takes the next id
 * from a static counter and is registered under it, so findById can look it up again.
 */
package com.elmedex.linemanshared.common.utils.pc;

import java.util.HashSet;

import lifecycle.ActivityRegistry;

public class ActivityData {
	
	/** Receives the change notifications of an ActivityData. */
	public static interface Listener<T> {
		public void onDataChanged(T src, int identifier);
	}
	
	public static long nextId = 1;
	
	public final PausingCallback callback;
	public final HashSet<Listener> listeners = new HashSet<>();
	public final long id;
	
	public ActivityData() {
		PausingCallback.Listener internalListener = new PausingCallback.Listener() {
			@Override
			public final void callback(int identifier) {
				for(Listener listener : listeners)
					listener.onDataChanged(ActivityData.this, identifier);
			}
			@Override
			public final void unbound() {
				listeners.clear();
			}
 		};		
 		callback = new PausingCallback(internalListener);
 		
 		id = nextId;
 		nextId++;
 		ActivityRegistry.INSTANCE.put(id, this);
	}
	
	/** Dispatches a change notification to the listeners. */
	public final void notifyDataChanged(int identifier) {
		// Passing false keeps one queued entry per identifier instead of discarding the older
		// ones.
		callback.dispatch(identifier, false);
	}
	
	/** Looks up a registered instance by its id. */
	@SuppressWarnings("unchecked")
	public static <E extends ActivityData> E findById(long id) {
		E instance = (E) ActivityRegistry.INSTANCE.get(id);
		return (E) instance;
	}

}
