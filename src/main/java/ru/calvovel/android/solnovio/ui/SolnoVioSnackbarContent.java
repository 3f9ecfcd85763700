/*
 * Composable content lambda that shows the SolnoVio snackbar bound to the captured
 * SnackbarHostState, with its visibility fixed when this lambda was created.
 */
package ru.calvovel.android.solnovio.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SolnoVioSnackbarContent implements Function2 {
  public final SnackbarHostState snackbarHostState;
  /**
   * Captured once; a different visibility needs a new lambda instance.
   */
  public final boolean visible;

  public SolnoVioSnackbarContent(SnackbarHostState snackbarHostState, boolean visible) {
    this.snackbarHostState = snackbarHostState;
    this.visible = visible;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    int changed = ((Integer) changedArg).intValue();
    // Skips to the end of the group when the two low bits of changed equal 2 and the composer
    // permits skipping, leaving the snackbar as last composed.
    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1212740132, changed, -1, "ru.calvovel.android.solnovio.ui.SolnoVioScreen.<anonymous> (SolnoVioScreen.kt:89)");
      }
      SolnoVioScreenKt.SolnoVioSnackbar(this.snackbarHostState, this.visible, composer, 6);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
    return Unit.INSTANCE;
  }
}
