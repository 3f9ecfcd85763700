/*
 * Re-invokes FlagView with the stored label, click handler and enabled flag, using the composer it
 * is given and the change flags captured from the original call.
 */
package app.ui.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneViewKt;

public final class InputPhoneBlockUpdater implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;

    public InputPhoneBlockUpdater(int i, String str, Function0 function0, boolean z) {
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 into the stored flags sets the force bit before updateChangedFlags adjusts
        // them. For example, a stored 6 becomes 7. The Integer argument is unboxed but unused.
        InputPhoneViewKt.FlagView(RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), (Composer) obj, this.label, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
