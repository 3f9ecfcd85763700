/*
 * Holds two one-dimensional velocity trackers, one per axis, built with the same flag so both axes
 * treat their samples alike.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

import org.jetbrains.annotations.NotNull;

public final class DualVelocityTracker {

    @NotNull
    public final VelocityTracker1D xVelocityTracker = new VelocityTracker1D(true);

    @NotNull
    public final VelocityTracker1D yVelocityTracker = new VelocityTracker1D(true);
}
