/*
 * Restart callback for the report-about-error block. It captures the click handler and a
 * visibility flag, and passes them back to the block composable with forced changed flags whenever
 * that scope is re-run.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReportAboutErrorBlockContent implements Function2 {
    public final Function0 onReportClick;
    public final boolean showReport;
    public final int changedFlags;

    /**
     * The constructor takes the flag first and the click function last, but invoke passes the
     * function first.
     */
    public ReportAboutErrorBlockContent(boolean showReport, int changedFlags, Function0 onReportClick) {
        this.onReportClick = onReportClick;
        this.showReport = showReport;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onReportClick;
        // The same Function0 instance is reused on each restart, so the handler identity stays
        // stable across recompositions.
        PaperBlocksKt.ReportAboutErrorBlock(function0, this.showReport, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
