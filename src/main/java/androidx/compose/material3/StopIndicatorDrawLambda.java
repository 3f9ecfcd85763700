/*
 * Draws the linear track stop indicator into a DrawScope with a stored color and stroke cap.
 * ProgressIndicatorDefaults supplies both the size and the drawing itself.
 */
package androidx.compose.material3;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopIndicatorDrawLambda implements Function1 {
    /**
     * Color and stroke cap kept as a raw long and int, and passed to drawStopIndicator_EgI2THU
     * unchanged.
     */
    public final long color;
    public final int strokeCap;

    public StopIndicatorDrawLambda(long color, int strokeCap) {
        this.color = color;
        this.strokeCap = strokeCap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScopeArg) {
        DrawScope drawScope = (DrawScope) drawScopeArg;
        // reads ProgressIndicatorKt so its statics are initialised
        float unused = ProgressIndicatorKt.a;
        ProgressIndicatorDefaults progressIndicatorDefaults = ProgressIndicatorDefaults.INSTANCE;
        // The size is read from the defaults again on each call rather than stored. The method
        // returns Unit after drawing.
        progressIndicatorDefaults.drawStopIndicator_EgI2THU(drawScope, progressIndicatorDefaults.getLinearTrackStopIndicatorSize_D9Ej5fM(), this.color, this.strokeCap);
        return Unit.INSTANCE;
    }
}
