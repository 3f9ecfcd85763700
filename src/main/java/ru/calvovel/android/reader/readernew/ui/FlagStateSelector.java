/*
 * No-argument Kotlin callback that reads one boolean out of a Compose State each time it is
 * invoked, with kind choosing which object type the State holds and which getter to call.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings;
import ru.calvovel.android.reader.readernew.contract.ReaderState;

/**
 * kind = 0 – isTtsAvailable from ReaderState
 * otherwise – justification from TypographySettings
 */
public final class FlagStateSelector implements Function0 {
    public final int kind;
    public final State state;

    /**
     * The State's value type must match kind; a mismatch only surfaces as a ClassCastException on
     * invoke.
     */
    public FlagStateSelector(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean flag;
        switch (this.kind) {
            case 0: {
                ReaderState readerState = (ReaderState) this.state.getValue();
                flag = readerState.isTtsAvailable();
                break;
            }
            default: {
                TypographySettings typographySettings = (TypographySettings) this.state.getValue();
                flag = typographySettings.getJustification();
                break;
            }
        }
        // The boolean is boxed to Boolean to fit the Object return type.
        return flag;
    }
}
