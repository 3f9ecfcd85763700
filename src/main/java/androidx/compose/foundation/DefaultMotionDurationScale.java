/*
 * Supplies a MotionDurationScale whose scale factor is fixed at 1.0, so it leaves animation
 * durations as they are. As a CoroutineContext element it can be added to a context with plus. The
 * fold, get, minusKey and plus methods all hand off to the interface's DefaultImpls, so only
 * getScaleFactor is specific to this class. One shared instance is exposed through the static
 * field a.
 */
package androidx.compose.foundation;

import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultMotionDurationScale implements MotionDurationScale {

    /**
     * Holds no state, so this single instance can be shared by every caller.
     */
    @NotNull
    public static final DefaultMotionDurationScale a = new DefaultMotionDurationScale();

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    public final <R> R fold(R r, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // Delegates to the interface's default context behaviour and treats this object as a
        // single-element context.
        return MotionDurationScale.DefaultImpls.fold(this, r, function2);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    @Nullable
    public final <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
        return MotionDurationScale.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element, kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
        return MotionDurationScale.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    @NotNull
    public final CoroutineContext plus(@NotNull CoroutineContext coroutineContext) {
        return MotionDurationScale.DefaultImpls.plus(this, coroutineContext);
    }

    @Override // androidx.compose.ui.MotionDurationScale
    public final float getScaleFactor() {
        // A factor of 1.0 multiplies durations by one, so it neither speeds up nor slows down
        // motion.
        return 1.0f;
    }
}
