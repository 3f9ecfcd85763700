/*
 * No-argument callback that reads a State and returns a value chosen by kind.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.stories.ui.compose.StoriesViewModel;

public final class SelectionStateLambda implements Function0 {
    public final int kind;
    public final State state;

    public SelectionStateLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectionLayerKt._access$DraggablePicker_gF0flNs$lambda$18(state);
            default:
                // Any nonzero kind treats the state's value as a StoriesViewModel.UiState and
                // returns a boxed Boolean that is true only when its close-screen type is
                // SlideOut.
                return ((StoriesViewModel.UiState) state.getValue()).getCloseScreen() == StoriesViewModel.UiState.CloseScreenType.SlideOut;
        }
    }
}
