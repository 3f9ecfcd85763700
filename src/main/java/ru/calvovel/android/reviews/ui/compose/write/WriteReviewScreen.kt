/*
 * Shows the write-review bottom sheet by binding navigator and view model methods into a single
 * callbacks object and passing it, with the model, to the layout.
 */
package ru.calvovel.android.reviews.ui.compose.write

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * The default model is resolved through Koin with the reviewed object of info as its parameter.
 */
@Composable
fun WriteReviewScreen(
    info: ComposeScreen.WriteReviewBottomSheet,
    composeNavigator: ComposeFeatureNavigator,
    model: WriteReviewViewModel = koinViewModel { parametersOf(info.reviewableObject) },
) {
    // Keyed only on composeNavigator, so the same callbacks instance is kept across recompositions
    // and rebuilt only when the navigator changes.
    val callbacks = remember(composeNavigator) {
        WriteReviewCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
            onUpdateReview = model::updateReviewText,
            onSendReviewClick = model::sendReview
        )
    }

    WriteReviewLayout(viewModel = model, callbacks = callbacks)
}
