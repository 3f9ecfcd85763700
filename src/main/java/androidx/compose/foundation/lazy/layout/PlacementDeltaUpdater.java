/*
 * Updates an item animation each time its animated offset changes. It subtracts a stored packed
 * IntOffset from the current animated value, stores the difference as the animation's placement
 * delta and then invokes the animation's c.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Updates the item's placement delta from the animated offset.
public final class PlacementDeltaUpdater implements Function1 {

    /**
     * Item animation that receives the computed delta.
     */
    public final LazyLayoutItemAnimation a;

    /**
     * Packed IntOffset subtracted from each animated value.
     */
    public final long b;

    public PlacementDeltaUpdater(LazyLayoutItemAnimation lazyLayoutItemAnimation, long j) {
        this.a = lazyLayoutItemAnimation;
        this.b = j;
    }

    @Override
    public final Object invoke(Object obj) {
        // For example, an animated value of (30, 40) with a stored offset of (10, 0) gives a delta
        // of (20, 40).
        long placementDelta = IntOffset.minus_qkQi6aY(((IntOffset) ((Animatable) obj).getValue()).unbox_impl(), b);
        LazyLayoutItemAnimation lazyLayoutItemAnimation = a;
        LazyLayoutItemAnimation._access$setPlacementDelta__gyyYBs(lazyLayoutItemAnimation, placementDelta);
        // Called only after the delta is stored, so anything it triggers sees the new value.
        lazyLayoutItemAnimation.c.invoke();

        return Unit.INSTANCE;
    }
}
