/*
 * Activity lifecycle hook that clears registered TaskCallbacks when the activity stops.
 * forActivity returns the one instance stored under the "TaskOnStopCallback" key in the activity's
 * LifecycleFragment, creating it if absent. addListener records callbacks by weak reference, and
 * onStop calls clear on each callback still alive and then empties the list.
 */
package app.tasks;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStopCallback extends LifecycleCallback {
    /**
     * Weak references let pending callbacks be garbage-collected; a collected one is skipped at
     * stop.
     */
    public final ArrayList<WeakReference<TaskCallback<?>>> pendingListeners = new ArrayList<>();

    public TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        // Registering in the constructor is what lets forActivity find this instance again by its
        // key.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskStopCallback forActivity(Activity activity) {
        TaskStopCallback callback;
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Synchronizing on the fragment makes lookup and creation one step, so two threads cannot
        // each create a callback for the same activity.
        synchronized (fragment) {
            callback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskStopCallback.class);
            if (callback == null) {
                callback = new TaskStopCallback(fragment);
            }
        }
        return callback;
    }

    public final <T> void addListener(TaskCallback<T> taskCallback) {
        synchronized (this.pendingListeners) {
            this.pendingListeners.add(new WeakReference<>(taskCallback));
        }
    }

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    @MainThread
    public void onStop() {
        synchronized (this.pendingListeners) {
            Iterator<WeakReference<TaskCallback<?>>> it = this.pendingListeners.iterator();
            while (it.hasNext()) {
                TaskCallback<?> taskCallback = it.next().get();
                if (taskCallback != null) {
                    taskCallback.clear();
                }
            }
            // The list is emptied after each stop, so callbacks needed for a later stop must be
            // added again.
            this.pendingListeners.clear();
        }
    }
}
