/*
 * Redraws the status tag view with two captured flags, in the same order the constructor takes
 * them, using the Composer from obj.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;

public final class SubscriptionStatusFlagsLambda implements Function2 {
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final int changedBits;

    public SubscriptionStatusFlagsLambda(boolean isPrimary, boolean isSecondary, int changedBits) {
        this.isPrimary = isPrimary;
        this.isSecondary = isSecondary;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Above, getClass() dereferences the Integer, so a null obj2 throws NullPointerException;
        // its value is not forwarded. A changedBits of 2 becomes updateChangedFlags(3).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SubscriptionStatusViewKt.SubscriptionStatusTagView(this.isPrimary, this.isSecondary, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
