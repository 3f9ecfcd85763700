/*
 * No-argument Kotlin callback that reads one value from a Compose State on every invocation, with
 * kind choosing the type the State holds.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings;
import ru.calvovel.android.reader.readernew.contract.ReaderState;

/**
 * kind = 0 – progress from ReaderState
 * otherwise – reverseTapZones from MiscSettings
 */
public final class ReaderStateSelector implements Function0 {
    public final int kind;
    public final State state;

    /**
     * kind and the State's value type must agree, or invoke throws ClassCastException; any kind
     * other than 0 selects the settings branch.
     */
    public ReaderStateSelector(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ReaderState readerState = (ReaderState) this.state.getValue();
                return readerState.getProgress();
            }
            default: {
                MiscSettings miscSettings = (MiscSettings) this.state.getValue();
                return miscSettings.getReverseTapZones();
            }
        }
    }
}
