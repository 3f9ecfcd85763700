/*
 * Holds the keyframe list for an AnimatableValue and derives two answers from it: whether the
 * value is static, and a debug string. Subclasses supply the rest of the AnimatableValue contract.
 */
package app.animation.keyframes;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public abstract class KeyframeValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public KeyframeValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        List<Keyframe<V>> list = this.keyframes;
        // Static means there is nothing to animate: either no keyframes, or exactly one keyframe
        // that is itself static. Two or more keyframes count as animated.
        return list.isEmpty() || (list.size() == 1 && list.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }
        return sb.toString();
    }
}
