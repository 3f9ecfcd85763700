/*
 * Continuation that ignores its own input task and gathers the results of the captured tasks into
 * a new list, in the collection's iteration order.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ResultCollector<TResult, T> implements Continuation<TResult, List<T>> {
    public final Collection<Task<T>> tasks;

    public ResultCollector(Collection<Task<T>> tasks) {
        this.tasks = tasks;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public List<T> then(@NonNull Task<TResult> task) throws Exception {
        ArrayList arrayList = new ArrayList();
        for (Task<T> task2 : this.tasks) {
            // getResult is called on each task as it stands, so every task must already have
            // succeeded; an unfinished or failed task makes then throw.
            arrayList.add(task2.getResult());
        }
        return arrayList;
    }
}
