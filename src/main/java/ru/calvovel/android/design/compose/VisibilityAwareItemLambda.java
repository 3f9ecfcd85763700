/*
 * Captures the arguments of a VisibilityAwareItemWrapper call, namely its modifier, click and
 * visibility callbacks and content, so that Compose can call the wrapper again by invoking this
 * Function2 with a Composer.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityAwareItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onVisible;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public VisibilityAwareItemLambda(Modifier modifier, Function0 onClick, Function0 onVisible, Function2 content, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.onVisible = onVisible;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is unboxed and dropped. The stored changedFlags get bit 0 set (6
        // becomes 7) and pass through updateChangedFlags, while defaultFlags is forwarded
        // unchanged in the last position.
        VisibilityAwareItemWrapperKt.VisibilityAwareItemWrapper(this.modifier, this.onClick, this.onVisible, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
