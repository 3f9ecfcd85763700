/*
 * Runs one of four composables, chosen by an integer tag, each taking two captured arguments plus
 * the Composer and converted flags. The constructor stores both arguments untyped. invoke switches
 * on kind, casts first and second to the pair its branch expects, and forwards them with the
 * Composer from its first argument and the stored flags after bit 0 is set and updateChangedFlags
 * is applied. Tags 0, 1 and 2 select their own branch, and every other value runs
 * UpdatePaletteEffect.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem;
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayoutKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.features.brivito.ui.BriviToScreenKt;
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreenKt;

public final class ComposableSwitchLambda implements Function2 {
    /**
     * Selector values: 0 is ContextMenuArea for a SelectionManager, 1 is CountryItem, 2 is
     * handleNavigationActionEffect, and anything else is UpdatePaletteEffect.
     */
    public final int kind;
    /**
     * Depending on kind, invoke casts this to SelectionManager, SelectionCountryItem, Flow or
     * State. A mismatch throws ClassCastException.
     */
    public final Object first;
    /**
     * Depending on kind, invoke casts this to Function2, Function1, ComposeFeatureNavigator or
     * MutableState, paired with first.
     */
    public final Object second;
    public final int changed;

    /**
     * The constructor takes changed first and kind third. This order differs from the field order
     * and from ComposableDispatchLambda's constructor.
     */
    public ComposableSwitchLambda(int changed, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                SelectionManager selectionManager = (SelectionManager) this.first;
                Function2 function2 = (Function2) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The SelectionManager argument type selects this ContextMenuArea overload,
                // distinct from the TextFieldSelectionState and TextFieldSelectionManager
                // overloads called elsewhere.
                ContextMenu_androidKt.ContextMenuArea(selectionManager, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                SelectionCountryItem selectionCountryItem = (SelectionCountryItem) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CountrySelectionLayoutKt.CountryItem(selectionCountryItem, function1, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Flow flow = (Flow) this.first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.second;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BriviToScreenKt.handleNavigationActionEffect(flow, composeFeatureNavigator, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Reached for kind 3 and for every value outside 0 to 2.
            default:
                State state = (State) this.first;
                MutableState mutableState = (MutableState) this.second;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoryItemScreenKt.UpdatePaletteEffect(state, mutableState, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
