/*
 * Composable item content for a lazy list: it looks up the author at the given index and renders
 * it as an AuthorCard with the shared spacing and click callbacks.
 */
package ru.calvovel.android.shared.author.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x4(
    private val authorItems: List<AuthorItemUiState>,
    private val itemSpacing: Dp,
    private val callbacks: AuthorBlockCallbacks
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within authorItems, or the list access throws
        // IndexOutOfBoundsException.
        val authorUiState: AuthorItemUiState = authorItems[index]
        AuthorCard(
            authorUiState,
            itemSpacing,
            callbacks.onAuthorClick,
            callbacks.onSubscribeClick
        )
    }
}
