/*
 * Replays a call to the start-auth description item for a fixed index with a fresh Composer, so
 * Compose can recompose that single item on its own.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StartAuthLayoutLambda implements Function2 {
    public final int itemIndex;
    public final int changed;

    public StartAuthLayoutLambda(int itemIndex, int changed) {
        this.itemIndex = itemIndex;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Bit 0 of the stored flags is set before conversion, so the restarted item is drawn
        // rather than skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StartAuthLayoutKt.DescriptionItem(this.itemIndex, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
