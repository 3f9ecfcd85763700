/*
 * Composable content lambda that draws the SolnoVio top app bar, feeding it the screen's comment
 * count and the page callbacks' dismiss action.
 */
package ru.calvovel.android.solnovio.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.navigator.ComposeScreen;

public final class SolnoVioScreenContent implements Function2 {
  public final ComposeScreen.SolnoVioScreen screen;
  public final SolnoVioCallbacks callbacks;

  public SolnoVioScreenContent(ComposeScreen.SolnoVioScreen solnoVioScreen, SolnoVioCallbacks solnoVioCallbacks) {
    this.screen = solnoVioScreen;
    this.callbacks = solnoVioCallbacks;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Integer) changedArg).intValue();
    // When the two low bits of changed equal 2 and the composer allows it, the body is skipped and
    // the previous output of this group is reused.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1068381786, changed, -1, "ru.calvovel.android.solnovio.ui.SolnoVioScreen.<anonymous> (SolnoVioScreen.kt:83)");
      }
      // Count and dismiss callback are read from the captured objects on each run, so new values
      // show on the next recomposition.
      SolnoVioScreenKt.SolnoVioTopAppBar(this.screen.getCommentsCount(), this.callbacks.getPageCallbacks().getOnDismiss(), composer, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
