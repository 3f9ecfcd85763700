/*
 * Completes a warm-up request. Its e hook first runs the parent step and logs. It then asks the
 * manager's extractor for an ApiException in the bundle: a found exception fails the task, and
 * otherwise the task succeeds with the long stored under warm.up.sid.
 */
package integrity.express;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.e_2;
import com.google.android.play.integrity.internal.s;

public final class WarmUpCallback extends TaskResultCallback {
    public final s logger;
    public final e_2 manager3;


    public WarmUpCallback(e_2 expressIntegrityManager, TaskCompletionSource taskCompletionSource) {
        super(expressIntegrityManager, taskCompletionSource);
        this.manager3 = expressIntegrityManager;
        this.logger = new s("OnWarmUpIntegrityTokenCallback");
    }

    @Override
    public final void e(Bundle bundle) throws RemoteException {
        super.e(bundle);
        s logger = this.logger;
        Object[] args = new Object[0];
        logger.d("onWarmUpExpressIntegrityToken", args);
        ApiException extractException = this.manager3.e.extractException(bundle);

        TaskCompletionSource completionSource = this.completionSource;
        if (extractException != null) {
            completionSource.trySetException(extractException);
        } else {
            // getLong yields 0 when warm.up.sid is absent, so a bundle without the id still
            // completes the task, with 0.
            completionSource.trySetResult(bundle.getLong("warm.up.sid"));
        }
    }

}
