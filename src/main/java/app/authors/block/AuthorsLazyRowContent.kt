/*
 * Supplies the items of the author LazyRow: it trims the authors to the visible count and
 * registers that many items with key, content type and composable content built over the trimmed
 * list. The item content also gets the shared item width and callbacks.
 */
package app.authors.block

import app.di.typed
import androidx.compose.foundation.layout.x0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.author.presentation.AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x1
import ru.calvovel.android.shared.author.presentation.AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x2
import ru.calvovel.android.shared.author.presentation.AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x3
import ru.calvovel.android.shared.author.presentation.AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x4

class AuthorsLazyRowContent(
    val authors: ImmutableList<AuthorItemUiState>,
    val visibleCount: Int,
    val itemWidth: Dp,
    val callbacks: AuthorBlockCallbacks
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // take returns at most visibleCount authors, e.g. 5 authors with visibleCount 3 give 3
        // items, and fewer authors give all of them; zero yields an empty row and a negative count
        // throws IllegalArgumentException.
        val visibleAuthors = authors.take(visibleCount)
        val itemKey = x0_2(8)
        val itemContentType = AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x1

        // Key, content type and item content all index into the visible authors
        scope.items(
            visibleAuthors.size,
            AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x2(itemKey, visibleAuthors).typed(),
            AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x3(itemContentType, visibleAuthors),
            composableLambdaInstance(
                802480018,
                true,
                AuthorsBlockAuthorsBlockLambdaInlinedItemsDefaultClosure0x0x0x0x4(visibleAuthors, itemWidth, callbacks)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
