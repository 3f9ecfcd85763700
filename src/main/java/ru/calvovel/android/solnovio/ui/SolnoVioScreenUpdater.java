/*
 * Holds the arguments of one SolnoVioScreen call and replays that call when Compose asks the scope
 * to run again, so text, navigator, screen, view model and both flag sets reach the composable
 * unchanged.
 */
package ru.calvovel.android.solnovio.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

/**
 * Restart lambda that re-invokes SolnoVioScreen with the arguments it captured when
 * recomposition restarts the scope.
 */
public final class SolnoVioScreenUpdater implements Function2 {
  public final int changed;
  /**
   * The defaults mask is forwarded as captured, so parameters that used defaults in the first call
   * still use them.
   */
  public final int defaults;
  public final String text;
  public final ComposeFeatureNavigator navigator;
  public final ComposeScreen.SolnoVioScreen screen;
  public final SolnoVioViewModel viewModel;

  public SolnoVioScreenUpdater(String text, ComposeFeatureNavigator composeFeatureNavigator, ComposeScreen.SolnoVioScreen solnoVioScreen, SolnoVioViewModel solnoVioViewModel, int changed, int defaults) {
    this.text = text;
    this.navigator = composeFeatureNavigator;
    this.screen = solnoVioScreen;
    this.viewModel = solnoVioViewModel;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // OR-ing 1 into the stored flags before updateChangedFlags marks the replayed call as forced;
    // the changed value passed in by the composer is read and discarded.
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    ComposeFeatureNavigator composeFeatureNavigator = this.navigator;
    ComposeScreen.SolnoVioScreen solnoVioScreen = this.screen;
    SolnoVioScreenKt.SolnoVioScreen(this.text, composeFeatureNavigator, solnoVioScreen, this.viewModel, composer, updatedFlags, this.defaults);
    return Unit.INSTANCE;
  }
}
