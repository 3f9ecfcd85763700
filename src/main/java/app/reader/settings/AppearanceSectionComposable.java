/*
 * Restart lambda for the AppearanceSection composable. It captures the three State values, the
 * action callback, the enabled flag and the changed bitmask from one call. When the Compose
 * runtime invokes it with a Composer, it replays that call with the same arguments.
 */
package app.reader.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSectionKt;

public final class AppearanceSectionComposable implements Function2 {
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final Function1 onAction;
    public final boolean enabled;
    public final int changed;

    public AppearanceSectionComposable(State firstState, State secondState, State thirdState, Function1 onAction, boolean enabled, int changed) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.onAction = onAction;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer given by the runtime is unboxed but not used. The stored mask is passed
        // instead, with bit 0 set so Compose forces the restarted call to recompose rather than
        // skip it.
        AppearanceSectionKt.AppearanceSection(this.firstState, this.secondState, this.thirdState, this.onAction, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
