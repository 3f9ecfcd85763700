/*
 * Supplies the two functions an animation uses to move Vector4Parts values into and out of a
 * four-component AnimationVector4D. One shared INSTANCE is exposed, and each getter returns case 0
 * of DispatchingFunction1 or SwitchedLambda.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AnimationDataConverter implements TwoWayConverter<Vector4Parts, AnimationVector4D> {
    @NotNull
    public static final AnimationDataConverter INSTANCE = new AnimationDataConverter();

    @Override
    @NotNull
    public final Function1<AnimationVector4D, Vector4Parts> getConvertFromVector() {
        // A new function object is built on every call rather than cached, so repeated calls
        // return distinct instances.
        return new DispatchingFunction1(0);
    }

    @Override
    @NotNull
    public final Function1<Vector4Parts, AnimationVector4D> getConvertToVector() {
        return new SwitchedLambda(0);
    }
}
