/*
 * Restart lambda that redraws one payment method row from values captured when the scope was
 * built: weight, model, selected and enabled states, click callback and the two flag masks. invoke
 * casts the composer, type-checks the Integer argument, calls the view once with these values and
 * returns Unit.INSTANCE.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodViewKt;
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel;

public final class PaymentMethodViewWrapper implements Function2 {
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultsFlags;
    public final Function0 onClick;
    /**
     * The field is final, so every restart draws the same model instance.
     */
    public final PaymentMethodUiModel paymentMethod;
    public final boolean selected;
    public final float weight;
    /**
     * The constructor parameter order differs from the field declaration order; callers must
     * follow the constructor order.
     */
    public PaymentMethodViewWrapper(float weight, PaymentMethodUiModel paymentMethod, boolean selected, boolean enabled, Function0 onClick, int changedFlags, int defaultsFlags) {
        this.weight = weight;
        this.paymentMethod = paymentMethod;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }
    @Override
    public final Object invoke(Object composer, Object changedInt) {
        Composer currentComposer;
        currentComposer = (Composer) composer;
        ((Integer) changedInt).intValue();
        // Only changedFlags gets bit 0 and the update; defaultsFlags is passed unchanged as the
        // last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaymentMethodViewKt.PaymentMethodView(this.weight, this.paymentMethod, this.selected, this.enabled, this.onClick, currentComposer, updateChangedFlags, this.defaultsFlags);
        return Unit.INSTANCE;
    }
}
