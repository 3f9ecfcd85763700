/*
 * Restart lambda for ParsingLoadingDialog that behaves the same as ParsingLoadingDialogContent. It
 * keeps visibility, indicator colour and the changed word, and replays the dialog call with them
 * when invoked.
 */
package ru.calvovel.android.reader.readernew.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParsingLoadingDialogRetainedContent implements Function2 {
    public final boolean visible;
    public final long indicatorColor;
    public final int changed;

    public ParsingLoadingDialogRetainedContent(long indicatorColor, int changed, boolean visible) {
        this.visible = visible;
        this.indicatorColor = indicatorColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer's own changedArg is ignored. The stored word gets bit 0 set and is
        // normalised by updateChangedFlags before the replay.
        ParsingLoadingDialogKt.ParsingLoadingDialog(this.visible, this.indicatorColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
