/*
 * Restart lambda that redraws the management title block from a stored title, long colour and
 * change mask; it holds no defaults mask, so the block is called with four arguments.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlockKt;

public final class SubscriptionManagementBlockWrapperShort implements Function2 {
    public final int changedFlags;
    public final long color;
    public final String title;
    public SubscriptionManagementBlockWrapperShort(String title, long color, int changedFlags) {
        this.title = title;
        this.color = color;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changedInt) {
        Composer currentComposer;
        currentComposer = (Composer) composer;
        ((Integer) changedInt).intValue();
        // Bit 0 is set before updateChangedFlags, so this restart is forced, as in the other
        // restart lambdas.
        SubscriptionManagementBlockKt.managementTitleBlock(this.title, this.color, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
