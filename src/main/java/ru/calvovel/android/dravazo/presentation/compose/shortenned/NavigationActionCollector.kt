/*
 * Turns the offer list flow's navigation actions into navigator calls. It is passed to
 * Flow.collect, and each emitted action is matched and mapped to one call on the
 * ComposeFeatureNavigator it wraps.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.dravazo.presentation.ShortennedFlowNavigationAction
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Keeps no state except the navigator, so each action is handled on its own.
 */
class NavigationActionCollector(
  private val navigator: ComposeFeatureNavigator
) : FlowCollector<ShortennedFlowNavigationAction> {

  override suspend fun emit(value: ShortennedFlowNavigationAction) {
    when (value) {
      ShortennedFlowNavigationAction.CloseScreen -> {
        // Only popBackStackOrClose is called, with no arguments.
        navigator.popBackStackOrClose()
      }
      // Opens the auth screen in login state with DravaZoList as the source, using
      // PopupTo.ClearCurrentFromBackStack for the current screen instead of a plain push.
      ShortennedFlowNavigationAction.CloseScreenAndOpenLogin -> {
        val auth = ComposeScreen.Auth(
          StartAuthArgs(
            SourceInternal.DravaZoList,
            null,
            null,
            AuthDefaultState.Login,
            true
          )
        )
        navigator.show(
          auth,
          popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
        )
      }
    }
  }
}
