/*
 * Renders SubscriptionUpsellLayout as column content, with its first argument fixed to false and
 * the enabled flag, callbacks and layout state passed through. The status-bar flag is read once as
 * an argument and once to choose the modifier. Reading its value inside composition makes this
 * content recompose whenever the flag changes.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.calvovel.android.features.subscriptionupsell.ui.layouts.SubscriptionUpsellLayout

class PhoneUpsellLayoutContent(
    val enabled: Boolean,
    val callbacks: SubscriptionUpsellCallbacks,
    val statusBarVisible: State<Boolean>,
    val layoutState: State<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(contentScope: ColumnScope) {
        SubscriptionUpsellLayout(
            false,
            enabled,
            callbacks,
            statusBarVisible.value,
            layoutState,
            if (statusBarVisible.value) {
                // A visible status bar pads the content by the status-bar insets so nothing sits
                // under it. Otherwise a bare Modifier adds no padding.
                Modifier.windowInsetsPadding(WindowInsets.statusBars)
            } else {
                Modifier
            }
        )
    }
}
