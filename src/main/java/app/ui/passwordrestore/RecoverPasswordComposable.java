/*
 * Holds the enabled state, the email text, the submit callback and changed flags, so
 * RecoverPasswordLayout can be re-invoked with them when its scope restarts.
 */
package app.ui.passwordrestore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayoutKt;

/** Restarts the RecoverPasswordLayout composable on recomposition. */
public final class RecoverPasswordComposable implements Function2<Composer, Integer, Unit> {
    public final boolean $isEnabled;
    public final String $email;
    public final Function1<? super String, Unit> $onSubmit;
    public final int $$changed;

    /**
     * Parameters arrive as email, flags, enabled state, callback, an order different from both the
     * fields and the layout call, so callers must follow this signature.
     */
    public RecoverPasswordComposable(String str, int i, boolean z, Function1<? super String, Unit> function1) {
        this.$isEnabled = z;
        this.$email = str;
        this.$onSubmit = function1;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The flags get their lowest bit set and pass through updateChangedFlags.
        RecoverPasswordLayoutKt.RecoverPasswordLayout(this.$isEnabled, this.$email, this.$onSubmit, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
