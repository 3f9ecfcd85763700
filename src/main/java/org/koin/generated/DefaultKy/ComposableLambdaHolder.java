/*
 * Creates three composable lambdas when the class loads, each with its own fixed key and tracking
 * off. Only the first is kept in a field; the static block builds the other two without storing
 * them.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holder class for ComposableLambda instances
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(-82300778, false, UserInfoContainerLambda2.INSTANCE);

    static {
        ComposableLambdaKt.composableLambdaInstance(1056628234, false, UserInfoContentLambda.instance);
        ComposableLambdaKt.composableLambdaInstance(-987827055, false, UserInfoContainerLambda.instance);
    }
}
