/*
 * Samples an infinite transition's animation into a map from milliseconds to value: at 0, at
 * durationMillis, then at every stepMillis from 0 through durationMillis. Each time is converted
 * to nanoseconds before the animation is asked, and a new map is built on each invoke.
 */
package app.animation.timeline;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.ui.tooling.animation.clock.Utils_androidKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class TransitionValueMap implements Function0 {
    public final InfiniteTransition.TransitionAnimationState transitionState;
    public final long durationMillis;
    public final long stepMillis;

    public TransitionValueMap(InfiniteTransition.TransitionAnimationState transitionState, long durationMillis, long stepMillis) {
        this.transitionState = transitionState;
        this.durationMillis = durationMillis;
        this.stepMillis = stepMillis;
    }

    @Override
    public final Object invoke() {
        List<String> list = Utils_androidKt.a;
        Map<Long, Object> $this$buildMap = new LinkedHashMap<>();
        InfiniteTransition.TransitionAnimationState transitionAnimationState = this.transitionState;
        Long startKey = 0L;
        $this$buildMap.put(startKey, transitionAnimationState.getAnimation().getValueFromNanos(Utils_androidKt.millisToNanos(0L)));
        long duration = this.durationMillis;
        $this$buildMap.put(Long.valueOf(duration), transitionAnimationState.getAnimation().getValueFromNanos(Utils_androidKt.millisToNanos(duration)));
        // Entries already put at 0 or durationMillis keep their first place, so duration 50, step
        // 20 gives keys 0, 50, 20, 40. A stepMillis of zero or less never leaves the loop. A
        // negative durationMillis leaves only the two fixed entries, and 0 leaves one.
        long time = 0;
        while (time <= this.durationMillis) {
            $this$buildMap.put(Long.valueOf(time), transitionAnimationState.getAnimation().getValueFromNanos(Utils_androidKt.millisToNanos(time)));
            time += this.stepMillis;
        }
        return $this$buildMap;
    }
}
