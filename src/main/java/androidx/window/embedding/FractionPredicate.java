/*
 * Tests the fraction stored at construction, not the argument. invoke only unboxes its argument,
 * so a non-Float throws ClassCastException and null throws NullPointerException.
 */
package androidx.window.embedding;

import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.jvm.functions.Function1;

public final class FractionPredicate implements Function1 {
    public final float fraction;

    public FractionPredicate(float f) {
        this.fraction = f;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        // For example, 0.5 yields true, while 0, 1, 1.5 and NaN all yield false.
        float f = this.fraction;
        // True only when the stored fraction lies strictly between 0 and 1
        return Boolean.valueOf(0.0d <= ((double) f) && ((double) f) <= 1.0d && !ArraysKt___ArraysKt.contains(new Float[]{Float.valueOf(0.0f), Float.valueOf(1.0f)}, Float.valueOf(f)));
    }
}
