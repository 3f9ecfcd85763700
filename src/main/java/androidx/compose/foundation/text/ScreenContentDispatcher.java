/*
 * Routes one Function2 (Composer, Int) call to one of six composables, chosen by kind. first and
 * second are untyped and are cast to the argument types of the chosen target, so they must be
 * supplied to match kind. Values 0 through 4 select specific targets, and any other value falls to
 * the timer Clock. Every branch forwards the stored mask with bit 0 set, so a replayed call is
 * never skipped.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.tooling.CompositionDataRecord;
import androidx.compose.ui.tooling.InspectableKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellKt;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.TimerData;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookTimerKt;
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodScreenKt;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementScreenKt;

public final class ScreenContentDispatcher implements Function2 {
    /**
     * Selects the target composable: 0 is the context-menu area, 1 Inspectable, 2 the triple-dot
     * menu, 3 event observation and 4 the cancel dialog. Any other value selects Clock.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind, otherwise invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * The parameter order differs from the field order: callers pass the mask first and kind
     * third, so swapping those two ints misroutes the call.
     */
    public ScreenContentDispatcher(int changedBits, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        // The default label sits before case 0 in the source, but a switch matches labels
        // regardless of position, so 0 still reaches its own branch.
        switch (this.kind) {
            case 1:
                CompositionDataRecord record = (CompositionDataRecord) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) p1;
                ((Integer) value).intValue();
                // Every branch ignores the incoming Integer and forces bit 0 on the stored mask
                // before normalising it.
                InspectableKt.Inspectable(record, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 2:
                List items = (List) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer2 = (Composer) p1;
                ((Integer) value).intValue();
                XmlToComposeArtCellKt.TripleDotMenu(items, callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 3:
                Flow flow = (Flow) this.first;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.second;
                Composer composer3 = (Composer) p1;
                ((Integer) value).intValue();
                // Here first must be a Flow and second a navigator; the composable is given both
                // to observe events.
                FreePeriodScreenKt.observeEvents(flow, navigator, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 4:
                MutableState state = (MutableState) this.first;
                Function0 action = (Function0) this.second;
                Composer composer4 = (Composer) p1;
                ((Integer) value).intValue();
                LitresSubscriptionManagementScreenKt.CancelSubscriptionPlanChangeDialog(state, action, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            default:
                ColumnScope columnScope = (ColumnScope) this.first;
                TimerData timerData = (TimerData) this.second;
                Composer composer5 = (Composer) p1;
                ((Integer) value).intValue();
                // Reached by every kind outside 0–4, including negative values.
                FourthBookTimerKt.Clock(columnScope, timerData, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 0:
                SelectionManager selectionManager = (SelectionManager) this.first;
                Function2 content2 = (Function2) this.second;
                Composer composer6 = (Composer) p1;
                ((Integer) value).intValue();
                // Kind 0 takes a SelectionManager, while the similar branch in
                // SelectionMenuDispatcher takes a TextFieldSelectionManager.
                CommonContextMenuAreaKt.CommonContextMenuArea(selectionManager, content2, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
