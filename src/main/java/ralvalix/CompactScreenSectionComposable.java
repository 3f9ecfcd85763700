/*
 * Keeps the arguments of one call to ReaderSettingsCompactScreenKt.tabletRightPanel: two State
 * holders, the right-to-left flag, a Modifier, an action callback and a change mask. Each invoke
 * makes that call again with the Composer it is given and returns Unit.
 */
package ralvalix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreenKt;

public final class CompactScreenSectionComposable implements Function2 {
    public final int changed;
    public final Function1 onAction;
    public final Modifier modifier;
    public final boolean isRtl;
    public final State firstState;
    public final State secondState;

    public CompactScreenSectionComposable(State state, State state2, boolean z, Modifier modifier, Function1 function1, int i) {
        this.firstState = state;
        this.secondState = state2;
        this.isRtl = z;
        this.modifier = modifier;
        this.onAction = function1;
        // This is the only mask, and the call takes no second mask and no defaults value.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changed;
        // Its lowest bit is set before updateChangedFlags, so a stored 0 goes in as 1 and a stored
        // 5 stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        ReaderSettingsCompactScreenKt.tabletRightPanel(this.firstState, this.secondState, this.isRtl, this.modifier, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
