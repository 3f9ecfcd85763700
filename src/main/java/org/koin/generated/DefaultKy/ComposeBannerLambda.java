/*
 * Holds one composable lambda, built at class load from InfoCardShimmerContent under a fixed key
 * with tracking off.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeBannerLambda {
    public static final ComposableLambda bannerLambda = ComposableLambdaKt.composableLambdaInstance(-605396343, false, InfoCardShimmerContent.instance);
}
