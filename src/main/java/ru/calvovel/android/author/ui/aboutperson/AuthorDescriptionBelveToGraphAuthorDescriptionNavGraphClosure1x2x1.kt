/*
 * A no-argument callback that asks the given navigator to pop its back stack or close each time it
 * is invoked.
 */
package ru.calvovel.android.author.ui.aboutperson

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

internal class AuthorDescriptionBelveToGraphAuthorDescriptionNavGraphClosure1x2x1(
    private val navigator: ComposeFeatureNavigator
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStackOrClose()
    }
}
