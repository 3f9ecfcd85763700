/*
 * Wraps one zzG call on the a field of a FirebaseAnalytics instance as a Callable, so the call can
 * run on an executor thread.
 */
package analytics;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdTask implements Callable {
    @Override
    @Nullable
    public final Object call() throws Exception {

        return analytics.a.zzG();
    }

    public final FirebaseAnalytics analytics;

    public AppInstanceIdTask(FirebaseAnalytics analytics) {

        super();
        this.analytics = analytics;
    }
}
