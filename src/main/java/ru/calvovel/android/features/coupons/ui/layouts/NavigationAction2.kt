/*
 * A no-argument function object that runs one of two navigator moves, chosen by the kind fixed at
 * construction.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import navigation.ExternalNavigationLambda
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class NavigationAction2(
    private val navigator: ComposeFeatureNavigator,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 0 pops the back stack or closes, then shows an external destination; run
            // discards the pop's result.
            0 -> navigator.popBackStackOrClose()
                .run { navigator.showExternal(ExternalNavigationLambda(12)) }

            else -> navigator.show(ComposeScreen.AttachLibrary())
        }
    }
}
