/*
 * Shows the loading state: a circular progress indicator centered in all the available space.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.calvovel.android.design.compose.components.CircularProgressIndicator

@Composable
fun WebViewPaymentLoadingStateLayout() {
    // The Box fills the available space, so the centered indicator sits in the middle of the whole
    // area.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
