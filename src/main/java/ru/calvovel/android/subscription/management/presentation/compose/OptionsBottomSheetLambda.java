/*
 * Calls LitresSubscriptionManagementOptionsBottomSheet again with the item list, item-click and
 * dismiss callbacks captured at construction, exposed as a Function2 of composer and changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionsBottomSheetLambda implements Function2 {
    /**
     * An untyped List; its element type is whatever the bottom sheet expects for its items.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Function0 onDismiss;
    public final int changed;

    public OptionsBottomSheetLambda(List items, Function1 onItemClick, Function0 onDismiss, int changed) {
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured mask with bit 0 set forces the sheet to compose instead of skip. The
        // changed argument passed to invoke is unboxed and then ignored.
        LitresSubscriptionManagementOptionsBottomSheetKt.LitresSubscriptionManagementOptionsBottomSheet(this.items, this.onItemClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
