/*
 * Callback that takes the number of seconds spent in the reader and reports it to the read-report
 * view model's consumption analytics, together with the book id fixed at construction and the PDF
 * art type. It returns Unit, so it fits any place that expects a one-argument function with no
 * result.
 */
package ru.calvovel.android.feature.pdfreader.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics;

public final class ReaderTimeSpentReporter implements Function1 {
    public final long $bookId;
    public final PdfReaderReadReportViewModel $readReportViewModel;

    public ReaderTimeSpentReporter(PdfReaderReadReportViewModel readReportViewModel, long bookId) {
        this.$readReportViewModel = readReportViewModel;
        this.$bookId = bookId;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a boxed Integer; null or any other type throws here, before
        // anything is sent.
        int seconds = ((Integer) p1).intValue();
        ReaderConsumptionAnalytics analytics = this.$readReportViewModel.consumptionAnalytics;
        analytics.sendTimeSpentInReader(this.$bookId, seconds, AnalyticArtType.PDF);
        return Unit.INSTANCE;
    }
}
