/*
 * A suspend function object: given a coroutine scope, which it does not use, it hides the sheet
 * through the shared SheetState and then asks the navigator to pop back or close.
 */
package ru.calvovel.android.checkout.customerinfo.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * Hides the bottom sheet, then leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CustomerInfoScreenCustomerInfoScreenCallbacksClosure1x1x1(
    private val sheetState: SheetState,
    private val composeFeatureNavigator: ComposeFeatureNavigator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet is hidden, so navigation waits for it; if hiding is
        // cancelled, the pop below is never reached.
        sheetState.hide()
        composeFeatureNavigator.popBackStackOrClose()
    }
}
