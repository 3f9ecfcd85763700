/*
 * Registers the URL decoder screen as a typed composable destination. It reads and decodes the URL
 * argument, then hands one string to both the screen data and the Koin view model parameters.
 */
package ru.calvovel.android.customdebug.presentation.urldecoder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.FeatureBelveToGraph
import ru.calvovel.android.core.navigator.ComposeScreen

internal class UrlDecoderBelveToGraph : FeatureBelveToGraph {

    override fun declare(
        builder: NavGraphBuilder,
        composeFeatureNavigator: ComposeFeatureNavigator,
        activity: FragmentActivity
    ) = builder.composable<ComposeScreen.UrlDecoderScreen> {
        // A missing argument decodes an empty string, and a null decode result also falls back to
        // empty, so url is never null.
        val url = (it.arguments?.getString(ARG_URL_DATA) ?: "").decodeUri() ?: ""
        UrlDecoderScreen(
            data = UrlDecoderData(
                url = url,
            ),
            viewModel = getViewModel(parameters = { parametersOf(url) }),
            modifier = Modifier.fillMaxWidth(),
            onEfhLinkOpened = composeFeatureNavigator::openEfhFromIntent,
        )
    }
}
