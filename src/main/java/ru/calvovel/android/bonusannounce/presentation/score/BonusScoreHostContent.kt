/*
 * Renders the bonus score screen of its host fragment. It collects the view model's UI state
 * against the fragment's view lifecycle and checks whether the display breakpoint is TABLET_10. It
 * then shares one remembered scroll state between a launched effect and the fragment's ShowScreen.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint

class BonusScoreHostContent(
    private val hostFragment: BonusScoreHostFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Collection follows viewLifecycleOwner rather than the fragment itself, so it stops once
        // the fragment's view is torn down.
        val uiState = hostFragment.viewModel.uiStateFlow.collectAsStateWithLifecycle(
            lifecycleOwner = hostFragment.viewLifecycleOwner
        )

        val deviceType = LocalContext.current.getDisplayBreakpoint()
        // Any breakpoint other than TABLET_10 gives false.
        val isBigScreen = deviceType == DisplayBreakpoint.TABLET_10

        val scrollState = rememberScrollState()

        // Restarted whenever the display breakpoint changes
        val breakpointEffect = remember(hostFragment, isBigScreen, scrollState) {
            BonusScoreHostFragmentOnCreateViewClosure1x1x1x1(hostFragment, isBigScreen, scrollState)
        }
        LaunchedEffect(
            deviceType,
            breakpointEffect,
        )
        // ShowScreen gets the same scrollState the effect closure holds, so both work on one
        // scroll position.
        hostFragment.ShowScreen(
            scrollState,
            uiState.value,
        )
    }
}
