/*
 * Base for integrity tasks that rewrites af_2 failures as StandardIntegrityException before
 * passing them to t's a(). It uses code -2 when e_2.c(manager) holds and -9 otherwise. Any other
 * exception passes through unchanged.
 */
package integrity.express;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;
import com.google.android.play.core.integrity.e_2;
import com.google.android.play.integrity.internal.af_2;
import com.google.android.play.integrity.internal.t;

public abstract class IntegrityTaskBase extends t {
    public final e_2 manager;


    public IntegrityTaskBase(e_2 expressIntegrityManager, TaskCompletionSource taskCompletionSource) {
        super(taskCompletionSource);
        this.manager = expressIntegrityManager;
    }

    @Override
    public final void a(Exception exc) {
        if (!(exc instanceof af_2)) {
            super.a(exc);
        } else if (e_2.c(this.manager)) {
            // In both wrapped cases the original exception stays attached as the cause.
            super.a(new StandardIntegrityException(-2, exc));
        } else {
            super.a(new StandardIntegrityException(-9, exc));
        }
    }

}
