package ru.calvovel.android.auth.presentation.general

import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.ShowToastEffect

@Composable
fun CancelledAuthToastEffect(visible: Boolean, onConsumed: () -> Unit) {
    // The visible guard keeps the hidden state from consuming an event that was never shown.
    ShowToastEffect(visible) {
        if (visible) onConsumed()
    }
}
