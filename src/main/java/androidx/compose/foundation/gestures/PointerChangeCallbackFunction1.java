/*
 * Wraps a stored Function0 as a one-argument function. Selector 0 casts its input to
 * PointerInputChange, runs the callback and returns Unit. Any other selector unboxes a Float
 * input, ignores it, and returns the callback's numeric result as a float.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerChangeCallbackFunction1 implements Function1 {
    public final int a;
    public final Function0 b;

    public PointerChangeCallbackFunction1(Function0 function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Function0 callback = this.b;
        switch (i) {
            case 0:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                float f = DragGestureDetectorKt.a;
                callback.invoke();
                return Unit.INSTANCE;
            default:
                ((Float) obj).floatValue();
                SheetState.Companion companion = SheetState.Companion;
                // The callback must return a Number here, or the cast throws ClassCastException.
                return ((Number) callback.invoke()).floatValue();
        }
    }
}
