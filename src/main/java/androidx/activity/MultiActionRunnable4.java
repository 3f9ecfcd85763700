/*
 * Runs one of six UI or tracing tasks picked by a on the object b. Case 3 hides a
 * ContentLoadingProgressBar while keeping it shown for at least 500 ms. The default assembles and
 * logs an app-start trace with its phase subtraces, and case 0 reports full drawing under the
 * reporter's lock. Case 0 is written after default, which Java allows because matching is by
 * value, not by position.
 */
package androidx.activity;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.slider.BaseSlider;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;

import kotlin.Unit;

import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel;

public final class MultiActionRunnable4 implements Runnable {
    public final int a;
    public final Object b;

    public MultiActionRunnable4(Object object, int i) {
        this.a = i;
        this.b = object;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i2 = this.a;
        Object obj = this.b;
        switch (i2) {
            case 1:
                ((io.appmetrica.analytics.impl.e_2) obj).a();
                return;
            case 2:
                ((BaseSlider) obj).setActiveThumbIndex(-1);
                ((BaseSlider) obj).invalidate();
                return;
            case 3:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) obj;
                // Sets d and removes any queued f callback. Case 2 of MultiActionRunnable6 checks
                // d and skips showing the bar once d is set.
                contentLoadingProgressBar.d = true;
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.f);
                contentLoadingProgressBar.c = false;
                long currentTimeMillis = System.currentTimeMillis();
                long j = contentLoadingProgressBar.a;
                long j2 = currentTimeMillis - j;
                // a holds the time the bar was made visible (set in MultiActionRunnable6), and -1
                // counts as no start time. After 500 ms or more, or with no start time, the bar is
                // hidden at once with GONE.
                if (j2 >= 500 || j == -1) {
                    contentLoadingProgressBar.setVisibility(8);
                    return;
                } else if (!contentLoadingProgressBar.b) {
                    // Otherwise the hide is deferred for the rest of the 500 ms: shown at 1000 and
                    // hidden at 1200 gives j2 = 200 and a 300 ms delay. b stops e from being
                    // posted twice.
                    contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.e, 500 - j2);
                    contentLoadingProgressBar.b = true;
                    return;
                } else {
                    return;
                }
            case 4:
                ((BookFinderQuizViewHolderViewModel) obj).onRecyclerItemsRender();
                return;
            default:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                TraceMetric.Builder name = TraceMetric.newBuilder().setName(Constants.TraceNames.APP_START_TRACE_NAME.toString());
                name.setClientStartTimeUs(appStartTrace.a().getMicros()).setDurationUs(appStartTrace.a().getDurationMicros(appStartTrace.m));
                // Capacity 3 fits the onCreate subtrace plus the onStart and onResume pair.
                ArrayList arrayList = new ArrayList(3);
                TraceMetric.Builder durationUs = TraceMetric.newBuilder().setName(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString()).setClientStartTimeUs(appStartTrace.a().getMicros()).setDurationUs(appStartTrace.a().getDurationMicros(appStartTrace.j));
                arrayList.add(durationUs.build());
                // Without l, only the onCreate subtrace is attached. With l, onStart spans j to l
                // and onResume spans l to m, so each phase starts where the previous one ends.
                if (appStartTrace.l != null) {
                    TraceMetric.Builder durationUs2 = TraceMetric.newBuilder().setName(Constants.TraceNames.ON_START_TRACE_NAME.toString()).setClientStartTimeUs(appStartTrace.j.getMicros()).setDurationUs(appStartTrace.j.getDurationMicros(appStartTrace.l));
                    arrayList.add(durationUs2.build());
                    TraceMetric.Builder durationUs3 = TraceMetric.newBuilder().setName(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString()).setClientStartTimeUs(appStartTrace.l.getMicros()).setDurationUs(appStartTrace.l.getDurationMicros(appStartTrace.m));
                    arrayList.add(durationUs3.build());
                }
                name.addAllSubtraces(arrayList).addPerfSessions(appStartTrace.s.build());
                appStartTrace.b.log(name.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            case 0:
                FullyDrawnReporter fullyDrawnReporter = (FullyDrawnReporter) obj;
                // Holding the lock on c makes clearing e and the check-then-report on d and f one
                // step for any other code that locks c. The report fires only when d is 0 and f is
                // false.
                synchronized (fullyDrawnReporter.c) {
                    fullyDrawnReporter.e = false;
                    if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f) {
                        fullyDrawnReporter.b.invoke();
                        fullyDrawnReporter.fullyDrawnReported();
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
