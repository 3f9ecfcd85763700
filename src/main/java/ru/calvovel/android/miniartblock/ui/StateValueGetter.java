/*
 * Turns a Compose State into a Function0 whose result depends on classId: 0 gives the numeric
 * value as a Float, 1 whether a ListsHeaderState is a fragment, 2 runs the Function0 held in the
 * state and returns Unit, and any other value gives the hyphenation of TypographySettings.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.additional.lists.presentation.ListsHeaderState;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings;

public final class StateValueGetter implements Function0 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ State state;

    public /* synthetic */ StateValueGetter(State state, int i) {
        this.classId = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // floatValue converts any Number, so an Integer 3 comes back as 3.0f.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                return ((ListsHeaderState) this.state.getValue()).isFragment();
            case 2:
                ((Function0) this.state.getValue()).invoke();
                return Unit.INSTANCE;
            default:
                return ((TypographySettings) this.state.getValue()).getHyphenation();
        }
    }
}
