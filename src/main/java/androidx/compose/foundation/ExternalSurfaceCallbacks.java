/*
 * Base for external-surface scopes that records the callbacks a caller registers and keeps the
 * CoroutineScope given at construction. onSurface, onChanged and onDestroyed each store their
 * block in its own field, replacing any earlier block, and run nothing themselves; the Surface
 * passed to onChanged and onDestroyed is not kept.
 */
package androidx.compose.foundation;

import android.view.Surface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ExternalSurfaceCallbacks implements AndroidExternalSurfaceScope, SurfaceScope {

    /**
     * Set once in the constructor and final, unlike the nullable callback fields, which stay null
     * until their registration method is called.
     */
    @NotNull
    public final CoroutineScope a;

    @Nullable
    public Function3<? super Surface, ? super Integer, ? super Integer, Unit> c;

    @Nullable
    public Function1<? super Surface, Unit> d;

    @Nullable
    public Function5<? super SurfaceCoroutineScope, ? super Surface, ? super Integer, ? super Integer, ? super Continuation<? super Unit>, ? extends Object> b;

    @Nullable
    public Job e;

    public ExternalSurfaceCallbacks(@NotNull CoroutineScope coroutineScope) {
        this.a = coroutineScope;
    }

    @Override
    public final void onChanged(@NotNull Surface surface, @NotNull Function3<? super Surface, ? super Integer, ? super Integer, Unit> block) {
        this.c = block;
    }

    @Override
    public final void onDestroyed(@NotNull Surface surface, @NotNull Function1<? super Surface, Unit> block) {
        this.d = block;
    }

    @Override
    public final void onSurface(@NotNull Function5<? super SurfaceCoroutineScope, ? super Surface, ? super Integer, ? super Integer, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.b = block;
    }
}
