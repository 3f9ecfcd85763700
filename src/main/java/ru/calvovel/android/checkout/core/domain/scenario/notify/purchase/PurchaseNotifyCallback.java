/*
 * Bundles an id with one of two payloads and, when invoked, runs the action fixed by the
 * constructor that built it. Kind 0 tells a PurchaseNotifyDelegate that a purchase started. Kind 1
 * treats the argument as an integer time and sends it to the PDF reader's read-report analytics.
 * The type of argument invoke expects therefore depends on which constructor was used.
 */
package ru.calvovel.android.checkout.core.domain.scenario.notify.purchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel;
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate;
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics;

public final class PurchaseNotifyCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 for the purchase-start form, 1 for the reader-analytics
     * form.
     */
    private final int kind;
    public final long id;
    /**
     * Holds either a PurchaseItemType or a PdfReaderReadReportViewModel, matching kind.
     */
    public final Object payload;

    public PurchaseNotifyCallback(long j, PurchaseItemType purchaseItemType) {
        this.kind = 0;
        this.id = j;
        this.payload = purchaseItemType;
    }

    public PurchaseNotifyCallback(PdfReaderReadReportViewModel pdfReaderReadReportViewModel, long j) {
        this.kind = 1;
        this.payload = pdfReaderReadReportViewModel;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.id;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                PurchaseItemType art = (PurchaseItemType) obj2;
                ((PurchaseNotifyDelegate) obj).onPurchaseStart(j, art);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here. Unboxing throws if the argument is null or not
            // an Integer. For example, id 42 and argument 30 send sendTimeSpentInReader(42, 30,
            // PDF).
            default:
                int intValue = (Integer) obj;
                ReaderConsumptionAnalytics readerConsumptionAnalytics = ((PdfReaderReadReportViewModel) obj2).analytics;
                AnalyticArtType analyticArtType = AnalyticArtType.PDF;
                long j2 = this.id;
                readerConsumptionAnalytics.sendTimeSpentInReader(j2, intValue, analyticArtType);
                return Unit.INSTANCE;
        }
    }
}
