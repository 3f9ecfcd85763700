/*
 * Starts a request-and-show-dialog flow. execute() writes the request's d value into the caller's
 * bundle under cloud.prj, reads the dialog type back, logs it, and queues an ExpressDialogTask on
 * the manager's f with a fresh completion source. It returns that source's Task.
 */
package integrity.express;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.c_2;
import com.google.android.play.core.integrity.e_2;

public final class ShowDialogRequest extends SliderScopeProvider {
    public final c_2 request;

    public ShowDialogRequest(c_2 request, String dispatcherName, long offset) {
        super(dispatcherName, offset);
        this.request = request;
    }

    @Override
    public final Task execute(Activity activity, Bundle bundle) {
        c_2 request = this.request;
        bundle.putLong("cloud.prj", request.d);
        e_2 manager = request.e;
        // Reads 0 if the caller put no dialog.intent.type entry.
        int dialogType = bundle.getInt("dialog.intent.type");
        Object[] args = {dialogType};
        manager.a.d("requestAndShowDialog(%s)", args);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        manager.f.t(new ExpressDialogTask(manager, completionSource, bundle, activity, completionSource, dialogType), completionSource);
        return completionSource.getTask();
    }
}
