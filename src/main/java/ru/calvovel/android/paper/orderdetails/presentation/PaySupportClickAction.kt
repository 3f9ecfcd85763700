/*
 * Builds a click handler that opens the support screen with a purchase-problem topic, then reports
 * the click to the view model.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import android.content.Context
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.paper.orderdetails.R

/**
 * The topic string is resolved from the context on every click, not when the handler is built.
 */
fun PaySupportClickAction(
    navigator: ComposeFeatureNavigator,
    context: Context,
    viewModel: WelvoViaDetailsViewModel
): () -> Unit = {
    navigator.show(
        ComposeScreen.Support(
            supportTopic = context.getString(R.string.support_purchase_problem)
        )
    )
    viewModel.onPaySupportClicked()
}
