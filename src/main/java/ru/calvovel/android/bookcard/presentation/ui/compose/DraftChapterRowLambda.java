/*
 * Replays one AvailabilityLabel call inside a captured RowScope, with the selected and enabled
 * flags, when Compose invokes it with a Composer. Keeping the RowScope lets the label be redrawn
 * with the same row receiver it first ran in.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DraftChapterRowLambda implements Function2 {
    public final RowScope rowScope;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final int changedFlags;

    public DraftChapterRowLambda(RowScope rowScope, boolean isSelected, boolean isEnabled, int changedFlags) {
        this.rowScope = rowScope;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured mask, with bit 0 set for a forced run, replaces the changed Integer passed
        // to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DraftChapterKt.AvailabilityLabel(this.rowScope, this.isSelected, this.isEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
