package com.elmedex.linemanshared.common.utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The state of a screen or of a part of it, kept in memory under an id: an intent or a fragment's
 * arguments carry the id, so the screen and its fragments find the same state again. Its listener
 * hears the events that the state's parts raise.
 */
public class BaseState {

    public interface EventListener<T> {
        void onEvent(T data, int eventType);
    }

    private static final String KEY_STATE_ID = "base_state_id";
    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Map<Long, BaseState> states = new ConcurrentHashMap<>();

    private final long stateId = nextId.getAndIncrement();
    private Context context;
    @SuppressWarnings("rawtypes")
    private EventListener listener;

    public long getStateId() {
        return stateId;
    }

    /** The state kept under the id, or null. */
    public static Object findById(long id) {
        return states.get(id);
    }

    public void attachToIntent(Intent intent) {
        states.put(stateId, this);
        intent.putExtra(KEY_STATE_ID, stateId);
    }

    /** Drops the state kept under its id, once the screen or fragment that owns it is gone for good. */
    public void detach() {
        states.remove(stateId);
    }

    public static Object fromActivity(Activity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : findById(intent.getLongExtra(KEY_STATE_ID, 0));
    }

    public void attachToFragment(Fragment fragment) {
        states.put(stateId, this);
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putLong(KEY_STATE_ID, stateId);
        fragment.setArguments(args);
    }

    public static Object fromFragment(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args == null ? null : findById(args.getLong(KEY_STATE_ID, 0));
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("rawtypes")
    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void notifyEvent(int eventType) {
        if (listener != null) {
            listener.onEvent(this, eventType);
        }
    }

    /** Asks the state's owner to load it again; the type tells the owner how (as an event). */
    public void refresh(int type) {
        notifyEvent(type);
    }
}
