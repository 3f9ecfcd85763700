/*
 * Re-invokes the cancel-auto-renewal view with its captured flag, click callback and changed mask
 * whenever the Compose runtime calls it with a Composer.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.CancelAutoRenewalViewKt;

public final class CancelAutoRenewalLambda implements Function2 {
    public final boolean autoRenewEnabled;
    public final Function0 onClick;
    public final int changedBits;

    /**
     * The constructor order (flag, mask, callback) differs from the call order (flag, callback),
     * so callers must pass changedBits second.
     */
    public CancelAutoRenewalLambda(boolean autoRenewEnabled, int changedBits, Function0 onClick) {
        this.autoRenewEnabled = autoRenewEnabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For changedBits 0 the mask becomes updateChangedFlags(1); the int in obj2 plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CancelAutoRenewalViewKt.CancelAutoRenewalView(this.autoRenewEnabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
