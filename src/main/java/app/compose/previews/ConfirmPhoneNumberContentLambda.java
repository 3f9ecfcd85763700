/*
 * Captures every argument of ConfirmPhoneNumberLayout, namely the phone number, source, enabled
 * flag, failure, callbacks and changed mask, so the layout can be called again later with the same
 * values once a Composer is given. invoke unboxes and ignores its Integer argument, then calls the
 * layout with the captured values in constructor order and the mask with its lowest bit set, run
 * through updateChangedFlags.
 */
package app.compose.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberCallbacks;
import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayoutKt;
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure;
import ru.calvovel.android.core.models.auth.RalvaNoSource;

public final class ConfirmPhoneNumberContentLambda implements Function2 {
    public final RalvaNoSource $source;
    public final int $$changed;
    public final boolean $enabled;
    public final AuthRequestOtpFailure $failure;
    public final ConfirmPhoneNumberCallbacks $callbacks;
    public final String $phoneNumber;

    /**
     * Parameter order matches the layout's argument order, with the mask last.
     */
    public ConfirmPhoneNumberContentLambda(String phoneNumber, RalvaNoSource source, boolean enabled, AuthRequestOtpFailure failure, ConfirmPhoneNumberCallbacks callbacks, int changed) {
        this.$phoneNumber = phoneNumber;
        this.$source = source;
        this.$enabled = enabled;
        this.$failure = failure;
        this.$callbacks = callbacks;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ConfirmPhoneNumberLayoutKt.ConfirmPhoneNumberLayout(this.$phoneNumber, this.$source, this.$enabled, this.$failure, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
