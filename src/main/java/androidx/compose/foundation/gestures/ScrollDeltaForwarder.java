/*
 * Forwards each zoom, pan offset and rotation triple to whatever Function3 the State holds at that
 * moment. The state is read on every call, so a replaced callback takes effect at once, and the
 * result is Unit.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScrollDeltaForwarder implements Function3 {
    public final State state;

    public ScrollDeltaForwarder(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Float zoom = (Float) obj;
        Offset offset = (Offset) obj2;
        Float degrees = (Float) obj3;
        // This read of the shared zero value is unused and does not affect forwarding.
        Vector4Parts vector4Parts = TransformableStateKt.ZeroAnimationData;
        ((Function3) this.state.getValue()).invoke(zoom, offset, degrees);
        return Unit.INSTANCE;
    }
}
