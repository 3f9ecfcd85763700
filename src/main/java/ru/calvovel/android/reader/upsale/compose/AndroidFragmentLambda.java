/*
 * Captures one AndroidFragmentAsyncDispose call so Compose can replay it when its scope restarts.
 * The fragment class, modifier, fragment state, argument Bundle and update callback are stored as
 * given and forwarded in that order. The change mask is sent with its lowest bit set, so the
 * replay recomposes rather than skipping.
 */
package ru.calvovel.android.reader.upsale.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AndroidFragmentLambda implements Function2 {
    /**
     * Held by reference, so every replay passes the same Bundle object.
     */
    public final Bundle $arguments;
    public final int $$changedFlags;
    public final int $$defaultFlags;
    /**
     * Class object passed through; no instance is created here.
     */
    public final Class $fragmentClass;
    public final FragmentState $fragmentState;
    public final Modifier $modifier;
    public final Function1 $onUpdate;

    public AndroidFragmentLambda(Class fragmentClass, Modifier modifier, FragmentState fragmentState, Bundle arguments, Function1 onUpdate, int changedFlags, int defaultFlags) {
        this.$fragmentClass = fragmentClass;
        this.$modifier = modifier;
        this.$fragmentState = fragmentState;
        this.$arguments = arguments;
        this.$onUpdate = onUpdate;
        this.$$changedFlags = changedFlags;
        this.$$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The changed value handed to invoke is ignored, and the captured masks are used instead.
        AndroidFragmentAsyncDisposeKt.AndroidFragmentAsyncDispose(this.$fragmentClass, this.$modifier, this.$fragmentState, this.$arguments, this.$onUpdate, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1), this.$$defaultFlags);
        // Returns Unit because Function2 must yield a result.
        return Unit.INSTANCE;
    }
}
