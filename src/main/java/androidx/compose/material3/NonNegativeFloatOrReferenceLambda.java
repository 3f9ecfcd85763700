package androidx.compose.material3;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderState;

/**
 * Small lambda over a State; the kind code in a selects what invoke reads from that State.
 */
public final class NonNegativeFloatOrReferenceLambda implements Function0 {
    public final State b;
    public final int a;

    public NonNegativeFloatOrReferenceLambda(State state, int kind) {
        a = kind;
        b = state;
    }

    @Override
    public final Object invoke() {
        float value;
        int kind = a;
        State state = b;
        switch (kind) {
            // Any kind other than 0 or 1 expects the State to hold a Function0, runs it, and
            // returns Unit.
            default: {
                ((Function0)state.getValue()).invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                return ((ReaderState)((Object)state.getValue())).getReference();
            }
            case 0: 
        }
        float ignored = NavigationItemKt.a;
        // Kind 0 clamps negatives to zero, so -3.5 becomes 0.0 and 2.0 stays 2.0.
        float result = value = ((Number)state.getValue()).floatValue();
        if (value < 0.0f) {
            result = 0.0f;
        }
        return Float.valueOf(result);
    }
}
