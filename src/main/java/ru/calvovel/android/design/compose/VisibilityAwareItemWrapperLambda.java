/*
 * Restart lambda for VisibilityAwareItemWrapper. It stores the modifier, the show and hide
 * callbacks, the wrapped content and both flag masks, then replays the call with the composer that
 * Compose provides. The fields are final, so every replay from one instance uses the same
 * callbacks and content.
 */
package ru.calvovel.android.design.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityAwareItemWrapperLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function2 content;
    public final int changed;
    public final int changedDefault;

    public VisibilityAwareItemWrapperLambda(Modifier modifier, Function0 onShow, Function0 onHide, Function2 content, int changed, int changedDefault) {
        this.modifier = modifier;
        this.onShow = onShow;
        this.onHide = onHide;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR 1 into the captured flags so the replayed call is not skipped; for example, 0 becomes
        // 1, while the default mask stays as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VisibilityAwareItemWrapperKt.VisibilityAwareItemWrapper(this.modifier, this.onShow, this.onHide, this.content, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
