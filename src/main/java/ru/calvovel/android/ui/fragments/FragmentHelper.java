/*
 * Defers actions until the held fragment is attached to an activity. executeOnVisible posts a
 * check to the main thread. When the check runs, it either runs the action at once or parks it in
 * pendingActions, and setFragment drains that queue once it gets an attached fragment.
 * cancelCallbacks drops both the posted checks and the queued actions. The properties map is a
 * plain key-value store with no part in this flow.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FragmentHelper {
    /**
     * Shared by every instance and bound to the main looper, so each check and action runs on the
     * UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Collection<Runnable> pendingActions = new ArrayList<>();

    public final Map<String, Object> properties = new HashMap<>();

    public void executeOnVisible(Runnable runnable) {
        Runnable check = new Runnable() {
            @Override
            public void run() {
                // The check removes itself first, so cancelCallbacks never tries to remove one
                // that has already run.
                posted.remove(this);
                if (fragment != null && fragment.getActivity() != null) {
                    runnable.run();
                } else {
                    // Parked actions run only from setFragment. No later post retries them.
                    pendingActions.add(runnable);
                }
            }
        };
        posted.add(check);
        mainHandler.post(check);
    }

    private final Collection<Runnable> posted = new ArrayList<>();

    /**
     * An action that gets the fragment it runs for.
     */
    public interface FragmentAction {
        void run(Fragment fragment);
    }

    /**
     * Same as executeOnVisible(Runnable); the action gets the fragment held when it runs.
     */
    public void executeOnVisible(FragmentAction action) {
        // The lambda reads the fragment field when it runs, not when it is scheduled.
        executeOnVisible(() -> action.run(fragment));
    }

    /**
     * Drops every action not run yet, both the posted checks and the queued actions.
     */
    public void cancelCallbacks() {
        for (Runnable check : posted) {
            mainHandler.removeCallbacks(check);
        }
        posted.clear();
        pendingActions.clear();
    }

    public Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void putProperty(String key,Object value) {
        properties.put(key,value);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        // With a null or detached fragment the queue is kept for a later call.
        if (this.fragment != null && fragment.getActivity() != null) {
            for (Runnable action : pendingActions) {
                action.run();
            }
            pendingActions.clear();
        }
    }

}
