/*
 * Keeps three composable lambdas, each built once when the class loads. Each wraps a different
 * content singleton under its own fixed integer key, with tracking off, so a read of a field
 * returns that one shared instance.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable Lambda Compositions
 */
public abstract class ComposeScreens {
      public static final ComposableLambda screenLambdaOne = ComposableLambdaKt.composableLambdaInstance(1401845000, false, ComposableLambdaSourceG.INSTANCE);
      public static final ComposableLambda screenLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1991452367, false, ShimmerSpacerContent.INSTANCE);
      public static final ComposableLambda screenLambdaThree = ComposableLambdaKt.composableLambdaInstance(-694591628, false, ShimmerSpacerLambda.INSTANCE);
}
