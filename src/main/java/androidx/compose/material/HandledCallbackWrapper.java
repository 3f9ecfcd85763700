package androidx.compose.material;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a callback; key 0 reports true as handled, and any other key returns Unit.
 */
public final class HandledCallbackWrapper implements Function0 {
    public final int a;
    public final Function0 b;

    public HandledCallbackWrapper(Function0 function0, int i) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Function0 function0 = this.b;
        switch (i) {
            case 0:
                float f = DrawerKt.a;
                // Runs the callback and then signals the event was consumed by returning true.
                function0.invoke();
                return Boolean.TRUE;
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
