/*
 * Hides the bottom sheet in the given scope and, once hiding ends with the sheet no longer
 * visible, pops the back stack or closes the screen.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@OptIn(ExperimentalMaterial3Api::class)
public class AnimateSheetDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val navigator: ComposeFeatureNavigator,
) : Function0<Unit> {
    override fun invoke() {
        // Animates the sheet away, then runs the completion handler with the sheet state and navigator.
        scope.launch {
            // hide() suspends until the animation ends. The completion handler also runs on
            // cancellation, so the isVisible check blocks navigation while the sheet still shows.
            sheetState.hide()
        }.invokeOnCompletion { if (!sheetState.isVisible) navigator.popBackStackOrClose() }
    }
}
