/*
 * Restart lambda for ShowToastEffect. It holds the toast state, duration, dismiss action, content
 * and both flag masks from one call, and on invoke calls ShowToastEffect again with them and the
 * supplied composer.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowToastEffectLambda implements Function2 {
    /**
     * Typed as Object here and passed straight through without a cast.
     */
    public final Object toastState;
    public final int duration;
    public final Function2 dismissAction;
    public final Function2 content;
    public final int changed;
    public final int changedDefault;

    public ShowToastEffectLambda(Object toastState, int duration, Function2 dismissAction, Function2 content, int changed, int changedDefault) {
        this.toastState = toastState;
        this.duration = duration;
        this.dismissAction = dismissAction;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With bit 0 set, Compose re-runs the effect composable instead of skipping it; the
        // default mask is passed on untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ToastKt.ShowToastEffect(this.toastState, this.duration, this.dismissAction, this.content, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
