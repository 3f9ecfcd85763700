package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Takes an error, an insets animation controller and a coroutine context, and does nothing with them.
public final class NoOpFunction3 implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Always returns Unit and reads none of its three arguments.
        return Unit.INSTANCE;
    }
}
