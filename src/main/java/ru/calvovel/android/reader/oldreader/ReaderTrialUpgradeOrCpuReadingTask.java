/*
 * Runnable that does one of two unrelated jobs, chosen by classId. With 0, it passes the book's
 * hubId to the app analytics and asks the purchase dependency provider to buy the book with the
 * EbookTrialUpgrade source. Any other value takes one CPU reading through the collector at the
 * given timer and appends it to cpuMetricReadings.
 */
package ru.calvovel.android.reader.oldreader;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public final class ReaderTrialUpgradeOrCpuReadingTask implements Runnable {
    // 0 runs the trial upgrade purchase, any other value collects one CPU reading
    public final int classId;
    public final Object receiver;
    public final Object argument;

    /**
     * Arguments must match classId: a ReaderSyncHelper and a BookInfoDomain for 0, otherwise a
     * CpuGaugeCollector and a Timer. Here classId comes first, unlike ReaderSetupOrGaugeTask,
     * which takes it last.
     */
    public ReaderTrialUpgradeOrCpuReadingTask(int classId, Object receiver, Object argument) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                ReaderSyncHelper readerSyncHelper = (ReaderSyncHelper) this.receiver;
                BookInfoDomain bookInfoDomain = (BookInfoDomain) this.argument;
                Analytics.INSTANCE.getAppAnalytics().setActionFromFragment(bookInfoDomain.getHubId());
                readerSyncHelper.purchaseDependencyProvider.purchaseTheBook(bookInfoDomain, SourceInternal.EbookTrialUpgrade.INSTANCE);
                return;
            default:
                CpuGaugeCollector cpuGaugeCollector = (CpuGaugeCollector) this.receiver;
                Timer timer = (Timer) this.argument;
                AndroidLogger androidLogger = CpuGaugeCollector.logger;
                CpuMetricReading reading = cpuGaugeCollector.syncCollectCpuMetric(timer);
                // A null reading is dropped, so the list only ever gains real readings.
                if (reading == null) {
                    return;
                }
                cpuGaugeCollector.cpuMetricReadings.add(reading);
                return;
        }
    }
}
