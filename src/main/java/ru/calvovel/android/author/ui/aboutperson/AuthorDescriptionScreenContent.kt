/*
 * Shows the full-screen author description for a navigation key: it gets an AboutAuthorViewModel
 * from Koin with the screen key as a parameter, then hands it to AuthorDescriptionFullScreen along
 * with the navigator's back-or-close action.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.runtime.Composable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

class AuthorDescriptionScreenContent(
    val navigator: ComposeFeatureNavigator,
) : @Composable (ComposeScreen.AuthorDescriptionFullScreen) -> Unit {

    @Composable
    override fun invoke(screen: ComposeScreen.AuthorDescriptionFullScreen) {
        val viewModel = koinViewModel<AboutAuthorViewModel>(parameters = { parametersOf(screen) })
        AuthorDescriptionFullScreen(
            viewModel,
            navigator::popBackStackOrClose
        )
    }
}
