/*
 * Adapts a Kotlin one-argument function to Java's DoubleUnaryOperator: each applyAsDouble call
 * boxes the input, invokes the function and unboxes the returned Number to a double.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionDoubleUnaryOperator implements DoubleUnaryOperator {

    public final Function1 a;

    public FunctionDoubleUnaryOperator(Function1 function1) {
        this.a = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        return ((Number) this.a.invoke(d)).doubleValue();
    }
}
