/*
 * Keeps every argument of one call to ReaderSettingsCompactScreenKt.ReaderSettingsCompactScreen so
 * that call can be made again later when only a Composer is supplied. The constructor stores seven
 * State holders, the right-to-left flag, the Modifier, the action and click callbacks and three
 * int masks. Invoke casts its first argument to Composer, adjusts the first two masks, makes the
 * call and returns Unit.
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

public final class ReaderSettingsCompactScreenComposable implements Function2 {
    public final int changed;
    public final int changed1;
    public final Function1 onAction;
    public final Function0 onBackClick;
    public final Function0 onChapterListClick;
    public final Function0 onClick;
    public final Modifier modifier;
    public final State pageTurnSettingsState;
    public final State themeSettingsState;
    public final State typographySettingsState;
    /**
     * Passed to the call as its last argument exactly as stored, without going through
     * updateChangedFlags.
     */
    public final int defaults;
    public final State isBookmarkAddedDelegate;
    public final State isTwoPanelsEnabledDelegate;
    public final State viewModelState;
    public final State topPanelDataDelegate;
    public final boolean isRtl;

    /**
     * The Function0 arguments fill onBackClick, onClick and onChapterListClick in order. The call
     * receives the Modifier before onAction, and then those three callbacks in the same order.
     */
    public ReaderSettingsCompactScreenComposable(int i, int i2, int i3, State state, State state2, State state3, State state4, State state5, State state6, State state7, Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function1 function1, boolean z) {
        this.viewModelState = state;
        this.typographySettingsState = state2;
        this.themeSettingsState = state3;
        this.pageTurnSettingsState = state4;
        this.isBookmarkAddedDelegate = state5;
        this.isTwoPanelsEnabledDelegate = state6;
        this.topPanelDataDelegate = state7;
        this.isRtl = z;
        this.modifier = modifier;
        this.onAction = function1;
        this.onBackClick = function0;
        this.onClick = function02;
        this.onChapterListClick = function03;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.changed;
        // The lowest bit is forced on, so 2 becomes 3 and 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        // The second mask is adjusted without forcing any bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        ReaderSettingsCompactScreenKt.ReaderSettingsCompactScreen(this.viewModelState, this.typographySettingsState, this.themeSettingsState, this.pageTurnSettingsState, this.isBookmarkAddedDelegate, this.isTwoPanelsEnabledDelegate, this.topPanelDataDelegate, this.isRtl, this.modifier, this.onAction, this.onBackClick, this.onClick, this.onChapterListClick, composer, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
