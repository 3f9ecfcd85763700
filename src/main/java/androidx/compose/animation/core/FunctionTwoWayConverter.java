/*
 * TwoWayConverter built from two plain functions: one maps a value to its AnimationVector and the
 * other maps a vector back. The getters hand out those functions unchanged.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FunctionTwoWayConverter<T, V extends AnimationVector> implements TwoWayConverter<T, V> {

    @NotNull
    public final Function1<T, V> convertToVector;

    @NotNull
    public final Function1<V, T> convertFromVector;

    public FunctionTwoWayConverter(@NotNull Function1<? super T, ? extends V> convertToVector, @NotNull Function1<? super V, ? extends T> convertFromVector) {
        // The casts only drop the wildcard bounds; the very function objects passed in are stored
        // and later returned.
        this.convertToVector = (Function1<T, V>) (Function1) convertToVector;
        this.convertFromVector = (Function1<V, T>) (Function1) convertFromVector;
    }

    @Override // androidx.compose.animation.core.TwoWayConverter
    @NotNull
    public final Function1<V, T> getConvertFromVector() {
        return this.convertFromVector;
    }

    @Override // androidx.compose.animation.core.TwoWayConverter
    @NotNull
    public final Function1<T, V> getConvertToVector() {
        return this.convertToVector;
    }
}
