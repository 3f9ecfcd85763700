/*
 * Works like the other wrappers, with four arguments. Kind 0 passes the second to fourth arguments
 * to the composable lambda in first. Any other kind draws the simple genre list content from a
 * string, a persistent list, a two-argument callback and a no-argument callback. The incoming
 * Integer is unboxed and ignored in both branches.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockKt;

public final class GenreListWrapper implements Function2 {

  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final int changedFlags;

  public GenreListWrapper(
      Object first,
      Object second,
      Object third,
      Object fourth,
      int changedFlags,
      int kind
  ) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set after updateChangedFlags here, while the default branch sets it on
        // the stored mask before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) | 1;

        ComposableLambdaImpl content = (ComposableLambdaImpl) first;
        content.invoke(second, third, fourth, composer, flags);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A wrong type in any slot fails with ClassCastException at its cast, before the
        // composable runs.
        SimpleGenreListBlockKt.SimpleGenreListContent((String) first, (PersistentList) second, (Function2) third, (Function0) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
      }
    }
  }
  
}
