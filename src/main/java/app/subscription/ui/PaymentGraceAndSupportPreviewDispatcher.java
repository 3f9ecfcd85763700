/*
 * Dispatches over four composables: indexes 0, 1 and 2 each select one preview or layout, and
 * every other index draws the password-recovery preview. It is built once with the caller's change
 * flags and index. Compose then invokes it with a composer and an Integer whose value is dropped.
 * Each branch passes the same updated flags and returns Unit.INSTANCE.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayoutKt;
import ru.calvovel.android.paywall.ui.screens.ArtPaywallLoadingLayoutKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt;
import ru.calvovel.android.support.presentation.SupportMailLayoutKt;

// Recomposition lambda that calls the composable selected by the case index.
public final class PaymentGraceAndSupportPreviewDispatcher implements Function2 {
    /**
     * Values outside 0 to 2 are not rejected; they reach the default branch.
     */
    public final int caseIndex;
    public final int flags;
    public PaymentGraceAndSupportPreviewDispatcher(int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int capture = this.caseIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (capture) {
            case 0:
                PaymentMethodViewKt.PaymentMethodInGracePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ArtPaywallLoadingLayoutKt.headLoading(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                SupportMailLayoutKt.TabletPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:

                // Taken for index 3 and for any unexpected index such as -1 or 10, so a wrong
                // index still draws this preview instead of failing.
                RecoverPasswordLayoutKt.RecoverPasswordLayoutPreviewForLogin(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
