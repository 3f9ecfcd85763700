/*
 * Returns the navigation-graph entry for attaching mail: the lambda takes a
 * ComposeScreen.UserAttach.Mail and renders AttachMailHostScreen with that screen's args and the
 * given navigator.
 */
package ru.calvovel.android.attachmail.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.calvovel.android.commons.compose.localNeedToRequestFocus
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

// Экран привязки почты в графе навигации; фокус запрашивается, если экран открыт не при старте
internal fun attachMailNavGraphContent(
    navigator: ComposeFeatureNavigator
): @Composable (ComposeScreen.UserAttach.Mail) -> Unit = { screen ->
    CompositionLocalProvider(
        localNeedToRequestFocus provides screen.args.isOnStart.not()
    ) {
        // Nested inside the provider, so composables beneath it read the focus flag derived from
        // isOnStart.
        AttachMailHostScreen(
            screen.args,
            navigator
        )
    }
}
