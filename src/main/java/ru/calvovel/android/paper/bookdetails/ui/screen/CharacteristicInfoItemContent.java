/*
 * Restart callback that re-invokes the characteristic info item composable with the item it
 * captured. Compose can then recompose that item alone, without re-running its parent.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paper.bookdetails.ui.viewmodel.CharacteristicPaperItemUI;

public final class CharacteristicInfoItemContent implements Function2 {
    public final CharacteristicPaperItemUI item;
    public final int changedFlags;

    public CharacteristicInfoItemContent(CharacteristicPaperItemUI item, int changedFlags) {
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed only for its cast. A non-Integer value would throw
        // ClassCastException, and the value itself is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets bit 0, Compose's force flag, so the re-run is not skipped as unchanged.
        // The result then passes through updateChangedFlags before reaching the composable.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaperComponentsKt.CharacteristicInfoItem(this.item, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
