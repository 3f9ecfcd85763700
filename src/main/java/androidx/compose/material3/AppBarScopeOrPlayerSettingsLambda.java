package androidx.compose.material3;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.playersettings.ui.UiState;
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.stories.ui.compose.StoriesViewModel;

/**
 * One Function0 shared by several call sites; the case index fixed at construction picks the body,
 * and every case reads the same State.
 */
public final class AppBarScopeOrPlayerSettingsLambda implements Function0 {
    // selects which of the shared lambda bodies runs
    public final int a;
    public final State b;

    public AppBarScopeOrPlayerSettingsLambda(State state, int caseIndex) {
        this.a = caseIndex;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 to 3 falls to the default branch, which treats the state value as
        // a Function0.
        switch (this.a) {
            case 0: {
                // The scope holder is created first so the stored builder lambda can fill it
                // before it is returned.
                a1_2 scopeHolder = new a1_2(new AppBarScopeImpl());
                ((Function1) this.b.getValue()).invoke(scopeHolder);
                return scopeHolder;
            }
            case 1: {
                // The state is read once per field, so all four values come from the snapshot
                // current at this call.
                State state = this.b;
                boolean shouldStopWithinNotification = ((UiState) state.getValue()).getShouldStopWithinNotification();
                int seekBackwardValue = ((UiState) state.getValue()).getSeekBackwardValue();
                int seekForwardValue = ((UiState) state.getValue()).getSeekForwardValue();
                boolean resetSettingsEnabled = ((UiState) state.getValue()).isResetSettingsEnabled();
                // The constructor takes forward before backward, the reverse of the order the
                // values were read in.
                return new PlayerSettingsData(seekForwardValue, seekBackwardValue, shouldStopWithinNotification,
                        resetSettingsEnabled);
            }
            case 2:
                return SelectionLayerKt._access$DraggablePicker_gF0flNs$lambda$19(this.b);
            case 3:
                // Yields a boxed Boolean, true only when the close type is SharedTransition.
                return ((StoriesViewModel.UiState) this.b.getValue()).getCloseScreen()
                        == StoriesViewModel.UiState.CloseScreenType.SharedTransition;
            default:
                ((Function0) this.b.getValue()).invoke();
                return Unit.INSTANCE;
        }
    }
}
