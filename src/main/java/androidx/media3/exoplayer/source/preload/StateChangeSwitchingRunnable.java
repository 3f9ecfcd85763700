/*
 * Runnable whose kind a picks one of three actions on b and c. Kind 0 forwards a pre-cache state
 * to its task. Kind 1 calls c on a c_2 with the String c and Boolean.FALSE. Other kinds close an
 * ISentryExecutorService within the options' shutdown timeout.
 */
package androidx.media3.exoplayer.source.preload;

import io.sentry.ISentryExecutorService;
import io.sentry.Scopes;

public final class StateChangeSwitchingRunnable implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public StateChangeSwitchingRunnable(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PreCacheHelper.a_2 preCacheTask = (PreCacheHelper.a_2) this.b;
                PreCacheHelper.d preCacheState = (PreCacheHelper.d) this.c;
                // The state is compared by identity. If the task's i is no longer this object, the
                // state is dropped.
                if (preCacheState == preCacheTask.i) {
                    preCacheTask.c(new a0_2(preCacheTask, preCacheState));
                    return;
                }
                return;
            case 1:
                ((com.google.firebase.crashlytics.internal.common.c_2) this.b).c((String) this.c, Boolean.FALSE);
                return;
            default:
                Scopes scopes = (Scopes) this.b;
                ((ISentryExecutorService) this.c).close(scopes.getOptions().getShutdownTimeoutMillis());
                return;
        }
    }
}
