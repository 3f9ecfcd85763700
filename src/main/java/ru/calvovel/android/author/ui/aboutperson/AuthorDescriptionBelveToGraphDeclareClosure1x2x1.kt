/*
 * Wraps a stored receiver as a no-argument function, so calling it makes that navigator pop its
 * back stack or close.
 */
package ru.calvovel.android.author.ui.aboutperson

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

// Bound reference to ComposeFeatureNavigator.popBackStackOrClose
internal class AuthorDescriptionBelveToGraphDeclareClosure1x2x1(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    /**
     * The cast throws if the receiver is null or is not a ComposeFeatureNavigator.
     */
    override fun invoke() {
        (receiver as ComposeFeatureNavigator).popBackStackOrClose()
    }
}
