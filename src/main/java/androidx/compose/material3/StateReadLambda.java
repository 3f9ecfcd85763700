/*
 * Reads a Compose State and returns a view of its value chosen by caseIndex: a Float for case 0,
 * or a book title for any other index.
 */
package androidx.compose.material3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderState;

public final class StateReadLambda implements Function0 {
    public final int caseIndex;
    public final State state;

    /**
     * The parameter order (state, caseIndex) differs from the field order; callers pass the state
     * first.
     */
    public StateReadLambda(State state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // reads NavigationRailKt so its statics are initialised
                float unused = NavigationRailKt.a;
                // Any Number works here, so a value of 2 returns 2.0f. A value that is not a
                // Number throws ClassCastException.
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                // Every index other than 0 lands here and expects the state to hold a ReaderState.
                return ((ReaderState) this.state.getValue()).getBookTitle();
        }
    }
}
