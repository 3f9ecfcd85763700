/*
 * Callback for a finished task; clear detaches it where the implementation allows.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskCallback<TResult> {
    void clear();

    void onComplete(@NonNull Task<TResult> task);
}
