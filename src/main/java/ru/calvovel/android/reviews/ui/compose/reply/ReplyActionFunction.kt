/*
 * Builds the screen's top-bar action as a lambda that draws a back-arrow IconButton, plus a second
 * lambda of the same shape. It also builds a fragment-result listener that passes a book id to the
 * section view model.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import android.os.Bundle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment

internal fun writeReplyActionIcon(
    onClick: () -> Unit,
): @Composable () -> Unit =
    {
        IconButton(onClick = onClick) {
            // With a null contentDescription the icon has no spoken label, so the button gets no
            // text description for accessibility.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }

internal fun changeSubscriptionPlanLoadingActionIcon(
    onClick: () -> Unit,
): @Composable () -> Unit =
    {
        IconButton(onClick = onClick) {
            // Draws the same arrow with the same null description as writeReplyActionIcon; only
            // the function name differs.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }

// Removes the book whose id is returned in the fragment result.
internal fun writeReplyFragmentResultListener(fragment: SectionFragment):
        (String, Bundle) -> Unit =
    { _, bundle ->
        fragment.viewModel.deleteBookFromMyBooks(
            bundle.getLong("KEY_RESULT_BOOK_ID")
        )
    }
