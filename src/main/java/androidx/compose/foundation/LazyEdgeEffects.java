/*
 * Makes and caches the EdgeEffect objects for a container. It keeps the creation Context, a colour
 * and the container size packed into a long. Each of the four getters builds its effect through
 * a() on first use and then returns the cached one. Vertical and horizontal effects get the packed
 * size in opposite orders. The static helpers f and g let callers test an effect that may not
 * exist yet, treating null as idle.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.annotation.ColorInt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.IntSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyEdgeEffects {

    @Nullable
    public EdgeEffect d;

    @Nullable
    public EdgeEffect e;

    @Nullable
    public EdgeEffect f;

    @Nullable
    public EdgeEffect g;

    @Nullable
    public EdgeEffect h;

    @Nullable
    public EdgeEffect i;

    @Nullable
    public EdgeEffect j;

    @Nullable
    public EdgeEffect k;

    @NotNull
    public final Context a;
    /**
     * Colour set on every effect that a() creates.
     */
    public final int b;

    // Packed size: width in the high 32 bits, height in the low 32 bits.
    public long c;

    public LazyEdgeEffects(@NotNull Context context, @ColorInt int color) {
        this.a = context;
        this.b = color;
        // Starts at zero size, which a() takes as "unknown" and so leaves new effects at their
        // default size.
        this.c = IntSize.Companion.getZero_YbymL2g();
    }

    /**
     * Example: if c packs width 1080 and height 200, a Vertical effect gets setSize(1080, 200) and
     * a Horizontal one gets setSize(200, 1080). The size is applied only at creation, so a cached
     * effect does not follow later changes to c.
     */
    public final EdgeEffect a(Orientation orientation) {
        EdgeEffect edgeEffectCreate = EdgeEffectCompat.INSTANCE.create(this.a);
        edgeEffectCreate.setColor(this.b);
        if (!IntSize.equals_impl0(this.c, IntSize.Companion.getZero_YbymL2g())) {
            if (orientation == Orientation.Vertical) {
                edgeEffectCreate.setSize((int) (this.c >> 32), (int) (4294967295L & this.c));
            } else {
                edgeEffectCreate.setSize((int) (4294967295L & this.c), (int) (this.c >> 32));
            }
        }
        return edgeEffectCreate;
    }

    /**
     * True only when the effect exists and is still animating (isFinished is false). An effect
     * never created reports false.
     */
    public static boolean f(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        boolean zIsFinished = true ^ edgeEffect.isFinished();
        return zIsFinished;
    }

    /**
     * True only when the effect exists and EdgeEffectCompat reports a nonzero stretch distance. A
     * null effect reports false.
     */
    public static boolean g(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        boolean z = true;
        if (EdgeEffectCompat.INSTANCE.getDistanceCompat(edgeEffect) == 0.0f) {
            z = false;
        }
        return z;
    }

    @NotNull
    public final EdgeEffect b() {
        // Lazy getter: the first call creates a Vertical-sized effect and stores it in e, and
        // every later call returns that same instance. c(), d() and e() follow the same pattern
        // for fields f, g and d.
        EdgeEffect edgeEffectCreateEdgeEffect = this.e;
        if (edgeEffectCreateEdgeEffect == null) {
            edgeEffectCreateEdgeEffect = a(Orientation.Vertical);
            this.e = edgeEffectCreateEdgeEffect;
        }
        return edgeEffectCreateEdgeEffect;
    }

    @NotNull
    public final EdgeEffect c() {
        EdgeEffect edgeEffectCreateEdgeEffect = this.f;
        if (edgeEffectCreateEdgeEffect == null) {
            edgeEffectCreateEdgeEffect = a(Orientation.Horizontal);
            this.f = edgeEffectCreateEdgeEffect;
        }
        return edgeEffectCreateEdgeEffect;
    }

    @NotNull
    public final EdgeEffect d() {
        EdgeEffect edgeEffectCreateEdgeEffect = this.g;
        if (edgeEffectCreateEdgeEffect == null) {
            edgeEffectCreateEdgeEffect = a(Orientation.Horizontal);
            this.g = edgeEffectCreateEdgeEffect;
        }
        return edgeEffectCreateEdgeEffect;
    }

    @NotNull
    public final EdgeEffect e() {
        EdgeEffect edgeEffectCreateEdgeEffect = this.d;
        if (edgeEffectCreateEdgeEffect == null) {
            edgeEffectCreateEdgeEffect = a(Orientation.Vertical);
            this.d = edgeEffectCreateEdgeEffect;
        }
        return edgeEffectCreateEdgeEffect;
    }
}
