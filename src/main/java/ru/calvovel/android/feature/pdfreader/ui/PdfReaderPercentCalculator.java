/*
 * Supplier that converts the current progress value into a percentage of the total page count
 * through calculatePercent.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.feature.pdfreader.utils.UtilsKt;

public final class PdfReaderPercentCalculator implements Function0 {
    public final MutableFloatState $progressState;
    public final int $totalPages;

    public PdfReaderPercentCalculator(int totalPages, MutableFloatState progressState) {
        this.$totalPages = totalPages;
        this.$progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // The float progress is truncated toward zero before the call, so 12.9 is passed as 12.
        return UtilsKt.calculatePercent((int)this.$progressState.getFloatValue(), this.$totalPages);
    }
}
