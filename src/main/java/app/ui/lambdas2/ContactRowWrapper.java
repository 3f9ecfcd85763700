/*
 * Stores six arguments and a changed mask and, when invoked with a Composer, takes one of two
 * paths by kind. Kind 0 forwards the five later arguments to the composable lambda held in first.
 * Any other kind draws a login-info contact row from four strings, a click callback and a button
 * type. The Integer passed to invoke is unboxed and discarded, and only the stored mask reaches
 * the callee.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;

public final class ContactRowWrapper implements Function2 {

  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  public final Object sixth;

  public final int changedFlags;

  public ContactRowWrapper(
      Object first,
      Object second,
      Object third,
      Object fourth,
      Object fifth,
      Object sixth,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask goes through updateChangedFlags first and the lowest bit is set on the result,
        // whereas the default branch sets that bit before the update.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;
        ComposableLambdaImpl content = (ComposableLambdaImpl) first;
        // The lambda receives the composer and the mask after its five arguments, seven values in
        // all.
        content.invoke(second, third, fourth, fifth, sixth, composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        InfoForLoginLayoutKt.ContactRow(
            (String) first,
            (String) second,
            (String) third,
            (Function0) fourth,
            (ButtonType) fifth,
            (String) sixth,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
    }
  }
  
}
