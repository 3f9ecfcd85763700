package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorsBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlock

private const val BOOKCARD_SHOWN_AUTHORS_COUNT = 2
private const val AUTHORS_BLOCK_NAME = "book_card_art_authors"

/**
 * Content of [BookCardAuthorViewHolder]: the authors of the bound item; clicks go to the book card's
 * click listener.
 */
@Composable
internal fun BookCardAuthorContent(
    itemState: StateFlow<BookCardAuthorAdapterItem?>,
    eventListener: GenericBookItemClickListener,
) {
    val item by itemState.collectAsStateWithLifecycle()
    val current = item ?: return
    val callbacks = remember(eventListener) {
        AuthorBlockCallbacks(
            onAuthorClick = { id, url, personType ->
                eventListener.onClick(ActionType.OpenAuthor(id, url, personType))
            },
            onSubscribeClick = { id -> eventListener.onClick(ActionType.ToggleAuthorSubscription(id)) },
            onAllAuthorsClick = { eventListener.onClick(ActionType.OpenAllAuthors()) },
        )
    }
    AuthorsBlock(
        authors = current.authorsItems.toImmutableList(),
        visibleCount = BOOKCARD_SHOWN_AUTHORS_COUNT,
        authorBlockCallbacks = callbacks,
    )
}

/**
 * Content of [AuthorBlockViewHolder]: the shared authors block of the bound art, its view model
 * taken from [viewModelStoreOwner].
 */
@Composable
internal fun AuthorBlockContent(
    itemState: StateFlow<AuthorBlockAdapterItem?>,
    viewModelStoreOwner: ViewModelStoreOwner,
) {
    LitresTheme {
        val item by itemState.collectAsStateWithLifecycle()
        val current = item ?: return@LitresTheme
        CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
            AuthorBlock(
                block = ContentBlockAuthors(
                    name = AUTHORS_BLOCK_NAME,
                    type = ContentBlockType.AUTHORS,
                    id = AUTHORS_BLOCK_NAME,
                    artId = current.artId,
                ),
                sourceInternal = SourceInternal.BookCard(current.artId),
                index = BOOKCARD_SHOWN_AUTHORS_COUNT,
                snackbarHostState = null,
            )
        }
    }
}
