/*
 * Restart lambda for SettingsVerticalScrollEnabledSwitcher. It stores the modifier, the State, the
 * action callback and both Compose bitmasks, so the runtime can repeat the call with a fresh
 * Composer when its scope is invalidated.
 */
package app.reader.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SettingsVerticalScrollEnabledSwitcherKt;

public final class SettingsVerticalScrollSwitcherComposable implements Function2 {
    public final Modifier modifier;
    public final State state;
    public final Function1 onAction;
    public final int changed;
    public final int defaults;

    public SettingsVerticalScrollSwitcherComposable(Modifier modifier, State state, Function1 onAction, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The defaults mask is forwarded as is, while the changed mask gets bit 0 set to force
        // recomposition. The runtime's own Integer is not used.
        SettingsVerticalScrollEnabledSwitcherKt.SettingsVerticalScrollEnabledSwitcher(this.modifier, this.state, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
