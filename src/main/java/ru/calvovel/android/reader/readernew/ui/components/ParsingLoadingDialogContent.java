/*
 * Restart lambda for ParsingLoadingDialog that keeps the visibility flag, the indicator colour and
 * the changed word, and replays the call with them when invoked.
 */
package ru.calvovel.android.reader.readernew.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParsingLoadingDialogContent implements Function2 {
    public final boolean visible;
    public final long indicatorColor;
    public final int changed;

    public ParsingLoadingDialogContent(long indicatorColor, int changed, boolean visible) {
        this.visible = visible;
        this.indicatorColor = indicatorColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The incoming changedArg is ignored. Bit 0 is ORed into the stored word and normalised by
        // updateChangedFlags, so the replay does not rely on the old flags alone.
        ParsingLoadingDialogKt.ParsingLoadingDialog(this.visible, this.indicatorColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
