/*
 * Callable action that opens the full author description through the navigator.
 */
package ru.calvovel.android.author.ui.author

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal class OpenAuthorDescriptionAction(
    private val navigator: ComposeFeatureNavigator,
    private val screen: ComposeScreen.AuthorScreen
) : () -> Unit {
    override fun invoke() {
        // Passes the current screen's authorId, so both screens show the same author.
        navigator.show(ComposeScreen.AuthorDescriptionFullScreen(screen.authorId))
    }
}
