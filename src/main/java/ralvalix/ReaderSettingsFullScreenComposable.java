/*
 * Keeps every argument of one call to ReaderSettingsFullScreenKt.ReaderSettingsFullScreen so that
 * call can be made again later when only a Composer is supplied. The constructor stores six State
 * holders, an action callback, three click callbacks, two booleans, a Modifier and three int
 * masks. Invoke casts its first argument to Composer, adjusts the first two masks, makes the call
 * and returns Unit.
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

import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreenKt;

public final class ReaderSettingsFullScreenComposable implements Function2 {
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final Function0 onBackClick;
    public final Function0 onChapterListClick;
    public final Function0 onClick;
    public final State pageTurnSettingsState;
    public final State themeSettingsState;
    public final State typographySettingsState;
    public final State viewModelState;
    public final State webtoonConfigState;
    public final State topPanelDataDelegate;
    public final Function1 onAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Passed to the call as its last argument exactly as stored.
     */
    public final int defaults;

    /**
     * The parameters come in the same order the call takes them, with the three masks last. The
     * two booleans are passed through unchanged.
     */
    public ReaderSettingsFullScreenComposable(State state, State state2, State state3, State state4, State state5, State state6, Function1 function1, Function0 function0, Function0 function02, Function0 function03, boolean z, boolean z2, Modifier modifier, int i, int i2, int i3) {
        this.viewModelState = state;
        this.typographySettingsState = state2;
        this.themeSettingsState = state3;
        this.pageTurnSettingsState = state4;
        this.webtoonConfigState = state5;
        this.topPanelDataDelegate = state6;
        this.onAction = function1;
        this.onClick = function0;
        this.onBackClick = function02;
        this.onChapterListClick = function03;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // The lowest bit is forced on, so 0 becomes 1. The mask changed1 is adjusted on the next
        // line without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ReaderSettingsFullScreenKt.ReaderSettingsFullScreen(this.viewModelState, this.typographySettingsState, this.themeSettingsState, this.pageTurnSettingsState, this.webtoonConfigState, this.topPanelDataDelegate, this.onAction, this.onClick, this.onBackClick, this.onChapterListClick, this.firstFlag, this.secondFlag, this.modifier, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
