/*
 * Turns the screen arguments into a HomeTabBlocks and gets a ContentBlockListViewModel from Koin
 * with that tab as a parameter. It starts loading and the view event once per view model, then
 * draws the screen with back navigation.
 */
package ru.calvovel.android.homepage.ui.block.list.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import org.koin.compose.getKoin
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.homepage.di.contentBlockListComposeModule
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks

@Composable
fun ContentBlockListRoute(
    screen: ComposeScreen.HomepageContentBlocks,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    val koin = getKoin()
    // Loads the feature Koin module once for this composition, before the view model is requested
    // below.
    remember {
        CompositionKoinModuleLoader(
            listOf(contentBlockListComposeModule),
            koin,
            true,
            true,
        )
    }
    // Rebuilt only when the screen changes, so the view model and the screen receive the same tab
    // object.
    val homeTabBlocks = remember(screen) {
        HomeTabBlocks(
            name = screen.tabName,
            title = screen.tabTitle,
            sourceInternal = screen.sourceInternal,
        )
    }
    val viewModel = koinViewModel<ContentBlockListViewModel> {
        parametersOf(homeTabBlocks)
    }
    // Keyed on the view model, so recomposition neither refetches nor resends the view event.
    LaunchedEffect(viewModel) {
        viewModel.fetchContent()
        viewModel.sendVitrinaView()
    }
    ContentBlockListScreen(
        viewModel = viewModel,
        homeTab = homeTabBlocks,
        onBackClick = { composeFeatureNavigator.popBackStackOrClose() },
    )
}
