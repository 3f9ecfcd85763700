/*
 * Hosts the write-review screen. It gets a view model from Koin, built with parameters taken from
 * the screen info. It wires the back, hint and send callbacks to the navigator and the model, then
 * renders the layout.
 */
package ru.calvovel.android.sequence.ui.reviews.write

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.androidx.compose.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@Composable
fun WriteReviewScreen(
    info: ComposeScreen.WriteReviewForSequence,
    composeNavigator: ComposeFeatureNavigator,
    model: WriteReviewViewModel = koinViewModel(parameters = { info.reviewParameters() }),
) {
    // The callbacks object survives recomposition and is rebuilt only when a different navigator
    // instance is passed in.
    val callbacks = remember(composeNavigator) {
        WriteReviewCallbacks(
            onBackPressed = {
                composeNavigator.popBackStackOrClose()
            },
            onHintShow = {
                model.updateReviewText(it)
            },
            onSendReviewClick = {
                model.sendReview(it)
            }
        )
    }
    WriteReviewLayout(model, callbacks)
}
