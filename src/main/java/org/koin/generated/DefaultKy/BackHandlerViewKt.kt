/*
 * Sends back presses to onBack through two paths: an AndroidView built by
 * AndroidBackHandlerFactory and Compose's BackHandler.
 */
package org.koin.generated.DefaultKy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun BackHandlerView(onBack: () -> Unit) {
    AndroidView(
        factory = remember(onBack) { AndroidBackHandlerFactory(onBack = onBack) },
        modifier = Modifier.size(Dimens.backHandlerSize)
    )
    BackHandler(
        onBack = onBack
    )
}
