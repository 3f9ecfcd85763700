package androidx.compose.material3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shared pointer input handler that returns at once, so it reads and consumes no pointer events.
 */
public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    /**
     * One stateless instance is enough, so every caller reuses this one.
     */
    public static final NoOpPointerInputHandler a = new NoOpPointerInputHandler();

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
