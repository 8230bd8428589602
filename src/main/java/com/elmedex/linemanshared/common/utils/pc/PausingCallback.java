/*
 * A gate used by ActivityData and DataLoader. dispatch either delivers an id at once or buffers
 * it. attach adds the callback to an activity's lifecycle entry and schedules a flush if that
 * activity is already resumed. release shuts the callback down permanently.
 */
package com.elmedex.linemanshared.common.utils.pc;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;

import lifecycle.LifecycleRegistry;

/**
 * Callback that queues dispatched ids until it is attached to a resumed activity,
 * then delivers them to its listener through a handler.
 */
public final class PausingCallback {
	public static Handler handler;
	
	public interface Listener {
		public void callback(int id);
		public void unbound();
	}
	
	public boolean resumed = false;
	public boolean enabled = true;
	public final ArrayList<Integer> pending = new ArrayList<Integer>();
	public final FlushRunnable flushTask = new FlushRunnable();
	public final Listener listener;
	
	public PausingCallback(Listener listener) {
		this.listener = listener;
	}
	
	public final void dispatch(int identifier, boolean newStateSnapshot) {
		if(!enabled)
			return;
		
		if(resumed) {
			// Queued ids are flushed first so they reach the listener before this newer one.
			flushTask.run();
			listener.callback(identifier);
		} else {
			// Boxing makes remove match by value rather than by index. For example, pending [3, 5]
			// with dispatch(3, false) becomes [5, 3], while a snapshot dispatch leaves only the
			// new id.
			Integer idObj = identifier;
			if(newStateSnapshot)
				pending.clear();
			else
				pending.remove(idObj);
			pending.add(idObj);
		}
	}
	
	public final void attach(Activity activity) {
		LifecycleRegistry.LifecycleEntry m = LifecycleRegistry.obtain(activity);
		synchronized(m.callbacks) {
			m.callbacks.add(this);
		}
		if(m.resumed) {
			if(!enabled)
				throw new IllegalStateException("PausingCallback");
			resumed = true;
			// The shared handler is created lazily on the thread of the first attach to a resumed
			// activity.
			if(handler == null)
				handler = new Handler();
			handler.postDelayed(flushTask, 0);
		}
	}
	
	public final void release() {
		final String errPrefix = "PausingCallback";
		// A second release throws.
		if(!enabled)
			throw new IllegalStateException(errPrefix);
		
		enabled = false;
		pending.clear();
		listener.unbound();
	}
	
	private final class FlushRunnable implements Runnable {
		@Override
		public final void run() {
			if(!enabled)
				return;
			while(pending.size() > 0)
				listener.callback(pending.remove(0));
		}
	}
}
