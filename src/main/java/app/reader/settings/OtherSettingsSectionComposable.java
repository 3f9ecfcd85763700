/*
 * Restart lambda for OtherSettingsSection. It holds the two State values, the action callback, two
 * boolean flags and the changed mask of one call, and on invoke repeats that call on the supplied
 * Composer.
 */
package app.reader.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OtherSettingsSectionKt;

public final class OtherSettingsSectionComposable implements Function2 {
    public final State firstState;
    public final State secondState;
    public final Function1 onAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;

    public OtherSettingsSectionComposable(State firstState, State secondState, Function1 onAction, boolean firstFlag, boolean secondFlag, int changed) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.onAction = onAction;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The runtime's Integer is discarded. The saved mask, with bit 0 set to force
        // recomposition and passed through updateChangedFlags, goes to the call instead, and the
        // lambda then returns Unit.
        OtherSettingsSectionKt.OtherSettingsSection(this.firstState, this.secondState, this.onAction, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
