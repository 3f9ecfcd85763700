/*
 * Keeps the arguments of one call to ReaderSettingsCompactScreenKt.tabletLeftPanel: six State
 * holders, the right-to-left flag, a Modifier, an action callback, a click callback and a change
 * mask. Each invoke makes that call again with the Composer it is given and returns Unit.
 */
package ralvalix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsCompactScreenKt;

public final class ReaderSettingsCompactScreenLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Function1 onAction;
    public final Function0 onClick;
    public final boolean isRtl;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final State fifthState;
    public final State sixthState;

    /**
     * The six State arguments are stored as firstState through sixthState and passed back in that
     * order. What each one holds is fixed only by the order the caller uses.
     */
    public ReaderSettingsCompactScreenLambda(State state, State state2, State state3, State state4, State state5, State state6, boolean z, Modifier modifier, Function1 function1, Function0 function0, int i) {
        this.firstState = state;
        this.secondState = state2;
        this.thirdState = state3;
        this.fourthState = state4;
        this.fifthState = state5;
        this.sixthState = state6;
        this.isRtl = z;
        this.modifier = modifier;
        this.onAction = function1;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only one mask exists here. Its lowest bit is set before updateChangedFlags, so 8 goes in
        // as 9, and no defaults value is passed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ReaderSettingsCompactScreenKt.tabletLeftPanel(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.isRtl, this.modifier, this.onAction, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
