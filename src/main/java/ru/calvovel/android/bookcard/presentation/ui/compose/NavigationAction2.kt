/*
 * Runs one of two navigation actions chosen by kind. Kind 0 pops the back stack or closes the
 * screen, and any other value opens the e-ink debug info screen.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

public class NavigationAction2(
    private val navigator: ComposeFeatureNavigator,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                navigator.popBackStackOrClose()
            }
            else -> {
                navigator.show(ComposeScreen.EinkDebugInfoScreen())
            }
        }
    }
}
