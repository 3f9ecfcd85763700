/*
 * Asks the integrity service to show a dialog. b() fails at once with StandardIntegrityException
 * code -2 when e_2.c(manager2) is true. Otherwise it calls the remote c() with the bundle and a
 * callback built from the activity and completionSource. A RemoteException is logged with
 * dialogType and completes completionSource with code -100. Failures sent through a() go through
 * IntegrityTaskBase's mapping.
 */
package integrity.express;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.StandardIntegrityException;
import com.google.android.play.core.integrity.e_2;
import com.google.android.play.integrity.internal.i_2;

public final class ExpressDialogTask extends IntegrityTaskBase {
    public final e_2 manager2;
    public final Bundle bundle;
    public final Activity activity;
    public final TaskCompletionSource completionSource;
    /**
     * Used only in the log message when the remote call throws.
     */
    public final int dialogType;


    public ExpressDialogTask(
        e_2 expressIntegrityManager,
        TaskCompletionSource taskCompletionSource,
        Bundle bundle,
        Activity activity,
        TaskCompletionSource taskCompletionSource2,
        int dialogType) {
        super(expressIntegrityManager, taskCompletionSource);
        this.manager2 = expressIntegrityManager;
        this.bundle = bundle;
        this.activity = activity;
        this.completionSource = taskCompletionSource2;
        this.dialogType = dialogType;
    }

    @Override
    public final void b() {
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (e_2.c(this.manager2)) {
            a(new StandardIntegrityException(-2, (Throwable) null));
            return;
        }
        try {
            // d_3 builds the callback from the activity, completionSource and f before i_2.c
            // receives it together with the bundle.
            Bundle bundle = this.bundle;
            e_2 expressIntegrityManager = this.manager2;
            ((i_2) expressIntegrityManager.f.e()).c(bundle, expressIntegrityManager.d_3.a(this.activity, taskCompletionSource, expressIntegrityManager.f));
        } catch (RemoteException e) {
            this.manager2.a.c(e, "requestAndShowDialog(%s)", new Object[]{Integer.valueOf(this.dialogType)});
            taskCompletionSource.trySetException(new StandardIntegrityException(-100, e));
        }
    }

}
