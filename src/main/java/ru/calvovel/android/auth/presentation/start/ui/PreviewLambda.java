/*
 * Re-runs one of four parameterless composables with the changed flags captured at construction.
 * Variant 0 is the start-auth horizontal line, 1 the bookmark-rename dialog preview, 2 the
 * loading-dialog preview and any other value the coupon-redeem block preview. Each branch passes
 * the Composer given to invoke, so an instance can serve as a recompose block.
 */
package ru.calvovel.android.auth.presentation.start.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkRenameDialogViewKt;
import ru.calvovel.android.design.compose.components.LoadingDialogKt;
import ru.calvovel.android.features.coupons.ui.layouts.InputCouponToRedeemBlockKt;

public final class PreviewLambda implements Function2 {
    public final int variant;
    public final int changed;

    /**
     * The argument order is changed first, then variant, which is the reverse of the field order.
     */
    public PreviewLambda(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                int flags = this.changed;
                ((Integer) flagsObj).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags so the restarted
                // call runs in full rather than being skipped. The second invoke argument is only
                // cast to Integer and is otherwise ignored.
                StartAuthLayoutKt.HorizontalLine((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                int bookmarkFlags = this.changed;
                ((Integer) flagsObj).intValue();
                BookmarkRenameDialogViewKt.BookmarkRenameDialogViewPreview((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(bookmarkFlags | 1));
                return Unit.INSTANCE;
            case 2:
                int loadingFlags = this.changed;
                ((Integer) flagsObj).intValue();
                LoadingDialogKt.LoadingDialogPreview((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(loadingFlags | 1));
                return Unit.INSTANCE;
            default:
                int couponFlags = this.changed;
                ((Integer) flagsObj).intValue();
                InputCouponToRedeemBlockKt.RedeemCouponBlockPreview((Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(couponFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
