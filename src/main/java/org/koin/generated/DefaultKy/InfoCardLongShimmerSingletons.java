/*
 * Holds one Compose lambda that wraps InfoCardLongShimmerContent, created once at class load with
 * a fixed key and without tracking, so callers share it instead of rebuilding it.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class InfoCardLongShimmerSingletons {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(-1038211258, false, InfoCardLongShimmerContent.INSTANCE);
}
