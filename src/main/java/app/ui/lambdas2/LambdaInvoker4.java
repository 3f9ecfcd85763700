/*
 * Captures a composable lambda, four arguments and a changed mask. When invoked with a Composer,
 * it calls the lambda with those four arguments, the composer, and the mask passed through
 * updateChangedFlags with its lowest bit set. It has a single path and a typed content field, so
 * it needs no kind switch and no cast of content.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaInvoker4 implements Function2 {
  public final ComposableLambdaImpl content;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final int changedFlags;

  public LambdaInvoker4(
      ComposableLambdaImpl content,
      Object first,
      Object second,
      Object third,
      Object fourth,
      int changedFlags
  ) {
    this.content = content;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
    this.content.invoke(this.first, this.second, this.third, this.fourth, composer, flags);
    return Unit.INSTANCE;
  }
}
