/*
 * Runnable that does one of two unrelated jobs, chosen by classId. The receiver and both arguments
 * are stored as Object and cast only when the task runs. With classId 0, it passes the book's
 * hubId to the app analytics' setActionFromFragment, calls getAsFourBookPresent on the purchase
 * provider and rebuilds the reader's actions. Any other value passes the three objects to
 * GaugeManager.d.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public final class ReaderSetupOrGaugeTask implements Runnable {
    // 0 runs the reader setup, any other value the gauge task
    public final int classId;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The caller must pass objects that match classId. A wrong type is not caught here and only
     * fails with ClassCastException when the task runs.
     */
    public ReaderSetupOrGaugeTask(Object receiver, Object firstArgument, Object secondArgument, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        if (i == 0) {
            ReaderSyncHelper readerSyncHelper = (ReaderSyncHelper) this.receiver;
            BookInfoDomain bookInfoDomain = (BookInfoDomain) this.firstArgument;
            Context context = (Context) this.secondArgument;
            Analytics.INSTANCE.getAppAnalytics().setActionFromFragment(bookInfoDomain.getHubId());
            readerSyncHelper.purchaseDependencyProvider.getAsFourBookPresent(bookInfoDomain);
            // The action rebuild runs last, after the analytics and purchase-provider calls.
            readerSyncHelper._setupAvailableActions(bookInfoDomain, context);
            return;
        } else {
            GaugeManager.d((GaugeManager) this.receiver, (String) this.firstArgument, (ApplicationProcessState) this.secondArgument);
        }
    }
}
