/*
 * Continuation that ignores its input task and returns an already completed Task holding a new
 * ArrayList of the captured items.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionCopier<R, T> implements Continuation<R, Task<Collection<T>>> {
    public final Collection<T> items;

    public CollectionCopier(Collection<T> items) {
        this.items = items;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Task<Collection<T>> then(@NonNull Task<R> task) throws Exception {
        ArrayList arrayList = new ArrayList();
        // The copy is taken when then() runs, not when the continuation is built. Later changes to
        // the source collection do not reach the returned list.
        arrayList.addAll(this.items);
        return Tasks.forResult(arrayList);
    }
}
