/*
 * Callback whose four hooks, b, c, d and e, each pass the stored completion source to the
 * manager's f.v(...) and ignore the bundle. WarmUpCallback overrides e, calls super to keep that
 * step, and then settles the task itself.
 */
package integrity.express;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.e_2;
import com.google.android.play.integrity.internal.j;

public class TaskResultCallback extends j {
    public final e_2 manager;
    /**
     * Protected from reassignment but shared with subclasses, which complete it after the parent
     * step.
     */
    public final TaskCompletionSource completionSource;


    public TaskResultCallback(
        e_2 expressIntegrityManager,
        TaskCompletionSource taskCompletionSource) {
        this.manager = expressIntegrityManager;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void b(Bundle bundle) throws RemoteException {
        this.manager.f.v(this.completionSource);
    }

    @Override
    public void c(Bundle bundle) throws RemoteException {
        this.manager.f.v(this.completionSource);
    }

    @Override
    public final void d(Bundle bundle) throws RemoteException {
        this.manager.f.v(this.completionSource);
    }

    @Override
    public void e(Bundle bundle) throws RemoteException {
        this.manager.f.v(this.completionSource);
    }

}
