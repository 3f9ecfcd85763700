/*
 * No-argument Kotlin callback that derives one value from a Compose State on each call, reading
 * either the reader state or the stories UI state according to kind.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderState;
import ru.calvovel.android.stories.ui.compose.StoriesViewModel;

/**
 * kind = 0 – renderProgress from ReaderState
 * otherwise – whether the stories screen closes without animation
 */
public final class StoriesStateSelector implements Function0 {
    public final int kind;
    public final State state;

    public StoriesStateSelector(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ReaderState readerState = (ReaderState) this.state.getValue();
                return readerState.getRenderProgress();
            }
            default: {
                // Identity comparison against WithoutAnimation: every other close type, null
                // included, gives false; the State must hold a StoriesViewModel.UiState or a
                // ClassCastException follows.
                return ((StoriesViewModel.UiState) this.state.getValue()).getCloseScreen()
                        == StoriesViewModel.UiState.CloseScreenType.WithoutAnimation;
            }
        }
    }
}
