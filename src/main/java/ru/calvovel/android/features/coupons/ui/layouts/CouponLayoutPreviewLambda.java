/*
 * Restart block with the (Composer, Int) shape Compose calls to run a composable again; classId
 * picks one of three previews, and the captured changed flags are passed on.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSeekBarKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabKt;

public final class CouponLayoutPreviewLambda implements Function2 {
    public final int changed;
    public final int classId;

    public CouponLayoutPreviewLambda(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        // classId 0 and 1 have their own branches; any other value, such as 2, falls to the
        // empty-quotes preview.
        switch (id) {
            case 0:
                changedValue.intValue();
                // The incoming int is unboxed but ignored; the captured flags get their lowest bit
                // set, which Compose reads as a forced run, and then pass through
                // updateChangedFlags.
                CouponRedeemedLayoutKt.CouponRedeemedLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one passes on the raw captured flags and the
                // incoming int, and returns that call's own result.
                return PlayerSeekBarKt.updatePlayerSeekBarPreview(changed, composer, changedValue.intValue());
            default:
                changedValue.intValue();
                ReaderQuotesTabKt.EmptyQuotes(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
