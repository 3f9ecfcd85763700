/*
 * Resets a Compose boolean state to false and returns Unit, so it can act as a no-argument
 * callback. classId picks between two branches that end in the same reset.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersKt;
import ru.calvovel.android.ui.fragments.booklists.compose.FastFilterUiItem;

public final class BooleanResetAction implements Function0 {
    public final int classId;
    public final MutableState state;

    public BooleanResetAction(int i, MutableState mutableState) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Reading this static field makes the JVM initialize BooksListFiltersKt before the
                // reset, if that has not happened already.
                List<FastFilterUiItem> filters = BooksListFiltersKt.fastFilterItems;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
