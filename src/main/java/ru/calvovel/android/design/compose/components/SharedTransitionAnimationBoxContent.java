/*
 * Restarts SharedTransitionAnimationBox with twelve captured arguments: three floats, a color int,
 * a duration, an Animatable, an enabled flag, four Function0 callbacks and a Function3 content
 * slot. This many parameters need two changed-flag words plus a default mask. invoke unboxes and
 * ignores its Integer argument, then replays every stored value in constructor order.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SharedTransitionAnimationBoxContent implements Function2 {
    public final float $voiceSize;
    public final float $startValue;
    public final float $endValue;
    public final int $backgroundColor;
    public final int $durationMillis;
    public final Animatable $progress;
    public final boolean $enabled;
    public final Function0 $onStart;
    public final Function0 $onEnd;
    public final Function0 $onCancel;
    public final Function0 $onFinish;
    /**
     * A three-argument content lambda forwarded unchanged as the last regular argument.
     */
    public final Function3 $content;
    /**
     * First changed word. The call sets its bit 0 to force the re-run.
     */
    public final int $$changed;
    /**
     * Second changed word, holding flags for the parameters that do not fit in the first. It goes
     * through updateChangedFlags without the force bit, which is set only on the first word.
     */
    public final int $$changed1;
    /**
     * Default mask marking which parameters were left out, so they take their defaults again.
     */
    public final int $$default;

    public SharedTransitionAnimationBoxContent(float voiceSize, float startValue, float endValue, int backgroundColor, int durationMillis, Animatable progress, boolean enabled, Function0 onStart, Function0 onEnd, Function0 onCancel, Function0 onFinish, Function3 content, int changed, int changed1, int defaults) {
        this.$voiceSize = voiceSize;
        this.$startValue = startValue;
        this.$endValue = endValue;
        this.$backgroundColor = backgroundColor;
        this.$durationMillis = durationMillis;
        this.$progress = progress;
        this.$enabled = enabled;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$onCancel = onCancel;
        this.$onFinish = onFinish;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        SharedTransitionAnimationBoxKt.SharedTransitionAnimationBox(this.$voiceSize, this.$startValue, this.$endValue, this.$backgroundColor, this.$durationMillis, this.$progress, this.$enabled, this.$onStart, this.$onEnd, this.$onCancel, this.$onFinish, this.$content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
