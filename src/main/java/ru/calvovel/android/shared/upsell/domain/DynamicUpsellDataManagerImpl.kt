/*
 * Builds and caches the upsell block list for one art. getBlocks loads the book's detailed card
 * and the server's upsell dashboard, then adds local authors and share blocks and reshapes the
 * list for drafts. It caches the result and starts background preloads of each block's content. A
 * single mutex serializes all calls, so a second request for the same art waits and then reads the
 * cache.
 */
package ru.calvovel.android.shared.upsell.domain

import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListRepositoryUrl
import ru.calvovel.android.foundation.booklist.domain.GetBookListByUrlUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.homepage.domain.models.BlockWithContentUrl
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockShare
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("TooManyFunctions")
class DynamicUpsellDataManagerImpl(
    private val getUpsellBlocksUseCase: GetUpsellBlocksUseCase,
    private val loadArtListByUrlUseCase: GetBookListByUrlUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
) : DynamicUpsellDataManager {

    /**
     * There is one lock for every art ID, so concurrent calls for different arts also run one
     * after another.
     */
    private val loadMutex = Mutex()
    /**
     * Holds successful results by art ID. Failures are not stored, so a later call for the same
     * art retries the network.
     */
    private val blocksCache = ConcurrentHashMap<Long, DashboardDataDomain>()

    override suspend fun getBlocks(artId: Long): Either<NetworkFailure, DashboardDataDomain> {
        loadMutex.withLock {
            // A cache hit returns without a network call and without repeating the preload.
            if (blocksCache[artId] != null) {
                return Either.Right(requireNotNull(blocksCache[artId]))
            }
            return withContext(coroutineDispatcherProvider.io()) {
                // This is fetched first so the draft status is known. A null result counts as not
                // a draft.
                val detailedCardBookInfo =
                    getDetailedCardBookInfoUseCase.invoke(artId, RequestDataStrategy.CACHE_OR_NETWORK)
                when (val upsellBlocks = getUpsellBlocksUseCase.invoke(artId)) {
                    is Either.Left -> upsellBlocks
                    is Either.Right -> {
                        val blocks = upsellBlocks.value.contentBlockList
                            .mapNotNull {
                                // Rating and authors blocks get the requested art ID copied in.
                                // Other blocks pass through unchanged.
                                if (it is ContentBlockArtRating) it.copy(artId = artId)
                                else if (it is ContentBlockAuthors) it.copy(artId = artId)
                                else it
                            }.toMutableList()
                            .apply {
                                // This runs before the share block is appended and before the
                                // draft step, so a new authors block sits just ahead of
                                // other_author_books.
                                addAuthorsBlockIfNeeded(this, artId)
                                add(ContentLocalBlockShare(artId = artId))
                                if (detailedCardBookInfo?.isDraft == true) {
                                    // Example for a draft: the server returns [X,
                                    // other_author_books, rating], with X of another type. It
                                    // becomes [draft info, X, authors, other_author_books, share]
                                    // after this insert at 0 and the removal below.
                                    add(0, ContentLocalBlockDraftInfo(artId = artId))
                                    removeIf { block ->
                                        block is ContentBlockArtRating ||
                                            block.type == ContentBlockType.WISH_LIST ||
                                            block.type == ContentBlockType.SIMILAR
                                    }
                                }
                            }
                        val updatedUpsellBlocks =
                            upsellBlocks.value.copy(contentBlockList = blocks)
                        // The list is stored only after all edits, so cache hits return the same
                        // reshaped list.
                        blocksCache[artId] = updatedUpsellBlocks
                        // Null entries are dropped before preloading. This call only launches jobs
                        // and does not wait for them.
                        preloadBlocksData(updatedUpsellBlocks.contentBlockList.filterNotNull())
                        return@withContext Either.Right(updatedUpsellBlocks)
                    }
                }
            }
        }
    }

    /**
     * Does nothing if an authors block already exists or if no block is named other_author_books.
     * Otherwise it inserts the local authors block at that block's index, shifting it one place
     * later.
     */
    private fun addAuthorsBlockIfNeeded(blocks: MutableList<ContentBlock>, artId: Long) {
        if (blocks.any { contentBlock -> contentBlock is ContentBlockAuthors }
            .not()
        ) {
            val indexOfOtherAuthorsBlock =
                blocks.indexOfFirst { contentBlock -> contentBlock.name == OTHER_AUTHOR_BOOKS_BLOCK_NAME }
            if (indexOfOtherAuthorsBlock >= 0) {
                blocks.add(
                    indexOfOtherAuthorsBlock,
                    ContentBlockAuthors(
                        name = AUTHORS_BLOCK_NAME,
                        type = ContentBlockType.AUTHORS,
                        id = AUTHORS_BLOCK_ID,
                        artId = artId,
                    ),
                )
            }
        }
    }

    private fun preloadBlocksData(contentBlocks: List<ContentBlock>) {
        contentBlocks.filterIsInstance<BlockWithContentUrl>()
            .forEach { blockWithContentUrl ->
                applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
                    val artListUrl =
                        if (blockWithContentUrl is ContentBlockNextBookInSeries) {
                            ArtListRepositoryUrl.SingleArt(blockWithContentUrl.contentUrl)
                        } else {
                            ArtListRepositoryUrl.ArtsList(blockWithContentUrl.contentUrl)
                        }
                    loadArtListByUrlUseCase.invoke(
                        url = artListUrl,
                        saveBookPolicy = SaveBookPolicy.Default,
                    )
                }
            }
    }

    @Deprecated("it is hardcode")
    companion object {
        /**
         * Fixed name and ID given to the locally inserted authors block.
         */
        const val AUTHORS_BLOCK_NAME = "art_authors_block"
        const val AUTHORS_BLOCK_ID = "art_authors_block_id"
        /**
         * Name of the server block that the authors block is placed in front of.
         */
        const val OTHER_AUTHOR_BOOKS_BLOCK_NAME = "other_author_books"
    }
}
