/*
 * Returns the read percent for the current scroll progress. It reads the float state at each call
 * and passes it with the page count to calculatePercent.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.feature.pdfreader.utils.UtilsKt;

public final class ReadPercentProvider implements Function0 {
    public final int pageCount;
    public final MutableFloatState scrollProgress;

    public ReadPercentProvider(int pageCount, MutableFloatState scrollProgress) {
        this.pageCount = pageCount;
        this.scrollProgress = scrollProgress;
    }

    @Override
    public final Object invoke() {
        // The cast truncates toward zero, so a progress of 4.9 is passed as 4.
        return UtilsKt.calculatePercent((int) this.scrollProgress.getFloatValue(), this.pageCount);
    }
}
