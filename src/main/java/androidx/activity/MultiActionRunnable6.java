/*
 * Runs one of four deferred tasks selected by a on object b. Codes 0 to 2 have branches, and any
 * other code reaches the default. Case 2 is the show half of ContentLoadingProgressBar's pair with
 * case 3 of MultiActionRunnable4, and the default records an app-start timestamp once.
 */
package androidx.activity;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

public final class MultiActionRunnable6 implements Runnable {
    public final int a;
    public final Object b;

    public MultiActionRunnable6(Object object, int i) {
        this.a = i;
        this.b = object;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.a;
        Object obj = this.b;
        switch (i2) {
            case 0:
                ComponentDialog.a((ComponentDialog) obj);
                return;
            case 1:
                ((SwipeRefreshLayout) obj).e();
                return;
            case 2:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) obj;
                contentLoadingProgressBar.c = false;
                // Skipped when the hide path has already set d, so a hide that ran first wins.
                // Otherwise a records the show time, which the hide path measures its 500 ms
                // against.
                if (!contentLoadingProgressBar.d) {
                    contentLoadingProgressBar.a = System.currentTimeMillis();
                    contentLoadingProgressBar.setVisibility(0);
                    return;
                }
                return;
            default:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                TraceMetric.Builder builder = appStartTrace.e;
                // The null check makes this one-shot: a second run leaves p and the builder
                // unchanged.
                if (appStartTrace.p == null) {
                    appStartTrace.p = appStartTrace.c.getTime();
                    builder.setClientStartTimeUs(appStartTrace.b().getMicros()).setDurationUs(appStartTrace.b().getDurationMicros(appStartTrace.p));
                    appStartTrace.c(builder);
                    return;
                }
                return;
        }
    }
}
