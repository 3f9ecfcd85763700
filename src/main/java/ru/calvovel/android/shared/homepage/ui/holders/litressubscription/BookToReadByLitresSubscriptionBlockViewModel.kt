/*
 * Loads one book's detailed info in the background as soon as the view model is created, and turns
 * it into this block's UI state. A successful load gives a loaded state with title, authors and a
 * cover URL; a null result gives an empty-data block. The loaded book is also kept in a field so
 * that the later tap handler can choose between the player and the reader. Until the load
 * succeeds, a tap does nothing.
 */
package ru.calvovel.android.shared.homepage.ui.holders.litressubscription

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class BookToReadByLitresSubscriptionBlockViewModel(
    private val bookId: Long,
    private val getDetailedBookInfoWithServerBookSourceScenario: GetDetailedBookInfoWithServerBookSourceScenario,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val homepageDependencyProvider: HomepageDependencyProvider,
    private val navigator: AppNavigator,
    private val bookCoverUrlGenerator: BookCoverUrlGenerator
) : BlockViewModel<BlockLoadedState.BookToReadByLitresSubscriptionLoadedState>() {
    /**
     * Stays null until the init load returns a book, and stays null for good if the scenario
     * returns null.
     */
    private var bookInfo: BookInfoDomain? = null
    init {
        // Launched in viewModelScope on the IO dispatcher, so the load is cancelled when the view
        // model is cleared.
        viewModelScope.launch(dispatcherProvider.io()) {
            getDetailedBookInfoWithServerBookSourceScenario(
                bookId = bookId,
                requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
            )?.let { bookInfoDomain ->
                bookInfo = bookInfoDomain
                // The field is assigned before the state update, so the block is shown only once
                // the tap handler has a book to act on.
                uiState.update {
                    // The cover URL is built from the constructor's bookId, not from the fetched
                    // book's hubId.
                    LoadedBlock(
                        content = BlockLoadedState.BookToReadByLitresSubscriptionLoadedState(
                            title = bookInfoDomain.title,
                            authors = bookInfoDomain.authors.orEmpty(),
                            artCover = bookCoverUrlGenerator.generateResourceUrl(hubId = bookId)
                        )
                    )
                }
            } ?: uiState.update { EmptyDataBlock() }
        }
    }

    /**
     * Podcasts and any audio book go to the player with the subscription upsell source. Every
     * other book opens in the reader through a deeplink built from its hubId.
     */
    fun handleOpenOrPlayBook() {
        bookInfo?.let { bookInfo ->
            if (bookInfo.isPodcast || bookInfo.isAnyAudio) homepageDependencyProvider.playBook(
                bookInfo.hubId,
                false,
                SourceInternal.LitresSubscriptionUpsell
            ) else navigator.openBookInReaderByDeeplink(bookInfo.hubId)
        }
    }


}
