package ru.calvovel.android.subscription.ui.adapters

import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Theme wrappers for advantage slides; inside the subscription screen the slides use the app theme.
 */
object AdvantageSlideBaseTheme {
    @Composable
    fun InSubscriptionScreen(content: @Composable () -> Unit) {
        LitresTheme(content = content)
    }
}
