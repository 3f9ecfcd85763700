/*
 * Renders the upsell screen for its navigation destination. It hands the screen the art id and
 * source from the destination, a Koin-provided view model, and a close action that pops the back
 * stack or closes.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal class UpsellNavContent(
    private val navigator: ComposeFeatureNavigator,
    private val activity: FragmentActivity,
) : @Composable (ComposeScreen.UpsellViewScreen) -> Unit {
    @Composable
    override fun invoke(
        screen: ComposeScreen.UpsellViewScreen
    ) {
        val artId = screen.artId
        // The view model receives whether the activity runs on a tablet as its Koin parameter.
        UpsellScreen(
            artId = artId,
            onCloseClick = navigator::popBackStackOrClose,
            viewModel = koinViewModel(
                parameters = { parametersOf(activity.isTablet()) }
            ),
            sourceInternal = screen.sourceInternal
        )
    }

}
