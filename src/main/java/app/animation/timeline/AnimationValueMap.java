/*
 * Samples an animation into a map from time in milliseconds to its value. It samples first at the
 * lazily supplied start time, then at durationMillis, then at every stepMillis from the start
 * through durationMillis. Each time is converted to nanoseconds before the animation is asked, and
 * each invoke builds a new insertion-ordered map.
 */
package app.animation.timeline;

import androidx.compose.animation.core.Animation;
import androidx.compose.ui.tooling.animation.clock.Utils_androidKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AnimationValueMap implements Function0 {
    public final Animation animation;
    public final long durationMillis;
    public final long stepMillis;
    public final Lazy startTime;

    public AnimationValueMap(Animation animation, long durationMillis, long stepMillis, Lazy startTime) {
        this.animation = animation;
        this.durationMillis = durationMillis;
        this.stepMillis = stepMillis;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        List<String> list = Utils_androidKt.a;
        Map<Long, Object> $this$buildMap = new LinkedHashMap<>();
        Long l = Long.valueOf(((Number) this.startTime.getValue()).longValue());
        Animation animation = this.animation;
        long startTimeNanos = Utils_androidKt.millisToNanos(((Number) this.startTime.getValue()).longValue());
        $this$buildMap.put(l, animation.getValueFromNanos(startTimeNanos));
        $this$buildMap.put(Long.valueOf(this.durationMillis), animation.getValueFromNanos(Utils_androidKt.millisToNanos(this.durationMillis)));
        // Keys already present keep their first place in a LinkedHashMap, so start 0, duration
        // 100, step 30 gives the order 0, 100, 30, 60, 90, and 100 is there only through the
        // explicit put. stepMillis must be positive for the loop to end. A start later than
        // durationMillis leaves just the two fixed entries.
        long time = ((Number) this.startTime.getValue()).longValue();
        while (time <= this.durationMillis) {
            $this$buildMap.put(Long.valueOf(time), animation.getValueFromNanos(Utils_androidKt.millisToNanos(time)));
            time += this.stepMillis;
        }
        return $this$buildMap;
    }
}
