/*
 * Wraps InfoCardPreview.content in one untracked Compose lambda with a fixed key, built once when
 * the class loads.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdaHolder {
    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1420883400, false, InfoCardPreview.content);
}
