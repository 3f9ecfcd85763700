package androidx.compose.material3;

import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Draw block for a circular progress indicator: the track arc is drawn first and the indicator arc
 * over it, both starting at the top.
 */
public final class CircularProgressDrawLambda implements Function1 {
    public final Function0 a;
    public final int b;
    public final float c;
    public final float d;
    public final long e;
    public final Stroke f;
    public final long g;

    public CircularProgressDrawLambda(Function0 progress, int strokeCap, float gap, float spacing, long trackColor, Stroke stroke, long indicatorColor) {
        this.a = progress;
        this.b = strokeCap;
        this.c = gap;
        this.d = spacing;
        this.e = trackColor;
        this.f = stroke;
        this.g = indicatorColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        // Static read that makes sure ProgressIndicatorKt is initialized.
        float progressIndicatorValue = ProgressIndicatorKt.a;
        Function0 progress = this.a;
        // Progress is read on every draw, so a changed value shows without rebuilding this object;
        // for example, a progress of 0.25 gives a 90 degree arc.
        float floatValue = ((Number) progress.invoke()).floatValue() * 360.0f;
        // Gap converted to degrees of the circle; non-butt caps add the spacing unless the area is taller than wide.
        float dp = (!StrokeCap.equals_impl0(this.b, StrokeCap.Companion.getButt_KaPHkGw()) && !(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 0xffffffffL)) > Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) ? Dp.constructor_impl(this.c + this.d) : this.c) / ((float) (drawScope.toDp_u2uoSUM_2(Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() >> 32))) * 3.141592653589793d)) * 360.0f;
        // The gap is capped at the progress angle, so small progress never gets a gap wider than
        // its own arc; at zero progress the track forms a full ring.
        float min = Math.min(floatValue, dp);
        // The track starts one gap after the indicator's end; for example, with 90 degrees of
        // progress and a 10 degree gap it starts at 370, which is 10 degrees past the indicator's
        // end.
        float startAngle = min + (270.0f + floatValue);
        // A gap is taken from both ends of the track; with 90 and 10 the sweep is 360 - 90 - 20 =
        // 250 degrees.
        float sweepAngle = (360.0f - floatValue) - (2 * min);
        long trackColor = this.e;
        Stroke stroke = this.f;
        ProgressIndicatorKt.a(drawScope, startAngle, sweepAngle, trackColor, stroke);
        ProgressIndicatorKt.a(drawScope, 270.0f, floatValue, this.g, stroke);
        return Unit.INSTANCE;
    }
}
