/*
 * Restart lambda that redraws the subscription management block from a captured title, two long
 * colour values, two Function3 slots and both flag masks. invoke casts the composer, checks the
 * Integer argument, and forwards everything in constructor order; only changedFlags is adjusted.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlockKt;

public final class SubscriptionManagementBlockWrapper implements Function2 {
    public final int changedFlags;
    public final String title;
    public final long primaryColor;
    public final long secondaryColor;
    /**
     * This Function3 is passed through as is; invoke never calls it itself.
     */
    public final Function3 headerSlot;
    public final Function3 footerSlot;
    public final int defaultsFlags;
    public SubscriptionManagementBlockWrapper(String title, long primaryColor, long secondaryColor, Function3 headerSlot, Function3 footerSlot, int changedFlags, int defaultsFlags) {
        this.title = title;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.headerSlot = headerSlot;
        this.footerSlot = footerSlot;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags gets bit 0 and updateChangedFlags; defaultsFlags passes unchanged, so
        // parameters left at their defaults stay marked.
        SubscriptionManagementBlockKt.SubscriptionManagementBlock_DTcfvLk(this.title, this.primaryColor, this.secondaryColor, this.headerSlot, this.footerSlot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaultsFlags);
        return Unit.INSTANCE;
    }
}
