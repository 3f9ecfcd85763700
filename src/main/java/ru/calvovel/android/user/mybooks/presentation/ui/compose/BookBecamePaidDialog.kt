package ru.calvovel.android.user.mybooks.presentation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.components.LitresTwoActionsDialog
import ru.calvovel.android.strings.R
import ru.calvovel.android.core.models.analytic.SourceInternal

/**
 * Shown once, when composed, for the book given by bookId.
 */
@Composable
fun BookBecamePaidDialog(
    composeNavigator: ComposeFeatureNavigator,
    bookId: Long
) {
    // Held across recompositions; once false it is never set back to true here, so the dialog
    // cannot reappear.
    val isVisible = remember {
        mutableStateOf(true)
    }

    // Hides the dialog and leaves the screen
    val onDismiss: () -> Unit = remember(composeNavigator) {
        {
            isVisible.value = false
            composeNavigator.popBackStackOrClose()
        }
    }

    // Closes the dialog and opens the purchase of the book
    val buy: () -> Unit = remember(composeNavigator, bookId, onDismiss) {
        {
            // Order matters: the dialog is hidden and the navigator goes back before the purchase
            // screen opens, so the purchase is opened from the previous screen.
            onDismiss()
            composeNavigator.openBookPurchase(bookId)
        }
    }

    if (isVisible.value) {
        LitresTwoActionsDialog(
            onDismissRequest = onDismiss,
            title = stringResource(id = R.string.ex_full_draft_now_paid),
            description = stringResource(id = R.string.ex_full_draft_purchase_for_reading),
            confirmButtonTextSecondary = stringResource(id = R.string.minicard_action_cancel_short),
            confirmButtonText = stringResource(id = R.string.book_card_buy),
            onConfirmClick = buy,
        )
    }
}

/**
 * The purchase of a book is offered on its card: opens the card of bookId (not the reader) from My books.
 */
private fun ComposeFeatureNavigator.openBookPurchase(bookId: Long) {
    showExternal { openBookCardFragment(bookId, false, SourceInternal.MyBooks, null) }
}
