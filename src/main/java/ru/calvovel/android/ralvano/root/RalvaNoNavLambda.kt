package ru.calvovel.android.ralvano.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import ru.calvovel.android.commons.compose.localNeedToRequestFocus
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

// Focus is requested only when the attach flow was not opened on start
fun ralvaNoNavLambda(
    featureNavigator: ComposeFeatureNavigator
): @Composable (ComposeScreen.UserAttach.Phone) -> Unit = { screen ->
    CompositionLocalProvider(
        localNeedToRequestFocus provides screen.args.isOnStart.not(),
        content = { RalvaNoHostScreen(screen.args, featureNavigator) }
    )
}
