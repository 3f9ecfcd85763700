package ru.calvovel.android.utils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Helper class that can help author to draw things on canvas
 *
 */
public class DrawingUtil {
    public final Path polygonPath = new Path();
    public final RectF arcRect = new RectF();

    /**
     * Construct polygon path
     *  @param outPath outPath
     * @param sides sides of polygon must be >= 3
     * @param cx center x
     * @param cy center y
     * @param radius polygon radius from center to vertex
     * @param cornerRadius corner radius
     * @param rotateDeg rotation in degree of polygon
     */
    public void constructPolygonPath(@NonNull Path outPath, @IntRange(from = 3) int sides, float cx, float cy, @FloatRange(from = 0, fromInclusive = false) float radius,
                                     @FloatRange(from = 0) float cornerRadius, float rotateDeg) {
        outPath.reset();
        // Half the central angle per side; cos of it times radius is the apothem, e.g. a hexagon
        // with radius 10 gives about 8.66.
        double rad = toRadians(180.0 / (double)sides);
        float apothem = (float) (radius * Math.cos(rad));
        // A corner radius larger than the apothem cannot fit, so a circle with the apothem as
        // radius is drawn, without rotation.
        if (apothem < cornerRadius) {
            outPath.addCircle(cx, cy, apothem, Path.Direction.CW);
        } else {
            if (Math.abs(cornerRadius) < 0.01) {
                // for precision
                for (int i = 0; i < sides; i++) {
                    double deg = i * (360.0 / (double)sides);
                    float vx = (float) (cx + radius * Math.cos(toRadians(deg)));
                    float vy = (float) (cy + radius * Math.sin(toRadians(deg)));
                    if (i == 0) {
                        outPath.moveTo(vx, vy);
                    } else {
                        outPath.lineTo(vx, vy);
                    }
                }
                outPath.close();
            } else {
                // Each corner arc's center is pulled inward so the arc touches both adjacent
                // edges; the arc sweeps 360/sides degrees around its vertex direction.
                double deg = 90.0 - 180.0 / (double) sides;
                float halfSweepAngle = (float) (90.0 - deg);
                double newRadius = radius - cornerRadius / Math.sin(toRadians(deg));
                for (int i = 0; i < sides; i++) {
                    double centerDeg = i * (360.0 / (double)sides);
                    float rCx = (float) (cx + newRadius * Math.cos(toRadians(centerDeg)));
                    float rCy = (float) (cy + newRadius * Math.sin(toRadians(centerDeg)));
                    arcRect.set(rCx - cornerRadius, rCy - cornerRadius, rCx + cornerRadius, rCy + cornerRadius);
                    outPath.arcTo(arcRect, (float) (centerDeg - halfSweepAngle), 2.0F * halfSweepAngle);
                }
                outPath.close();
            }

            // Vertices start at angle 0 (pointing along +x); rotation is applied afterwards around
            // the center.
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateDeg, cx, cy);
            outPath.transform(matrix);
        }
    }

    /**
     * Draw polygon
     *
     * @param canvas canvas to draw
     * @param sides sides of polygon must be >= 3
     * @param cx center x
     * @param cy center y
     * @param radius polygon radius from center to vertex
     * @param cornerRadius corner radius
     * @param rotateDeg rotation in degree of polygon
     * @param paint paint
     */
    public void drawPolygon(@NonNull Canvas canvas, @IntRange(from = 3) int sides, float cx, float cy, @FloatRange(from = 0, fromInclusive = false) float radius,
                            @FloatRange(from = 0) float cornerRadius, float rotateDeg, @NonNull Paint paint) {
        // Reuses the polygonPath field, so one instance must not be drawn from several threads at
        // once.
        constructPolygonPath(polygonPath, sides, cx, cy, radius, cornerRadius, rotateDeg);
        canvas.drawPath(polygonPath, paint);
    }

    public static double toRadians(double angle) {
        return Math.PI * angle / 180.0;
    }
}
