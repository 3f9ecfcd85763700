/*
 * Builds the ordered list of adapter rows for search results. Each SearchItem is cast to the model
 * its searchType implies, passed to the matching injected mapper and wrapped in a tile item. Books
 * go through makeBookItem, which can drop a row. After mapping, an empty list may get a
 * placeholder row, and a top-level correction is inserted first. Configuration carries the
 * per-screen switch that this class reads.
 */
package ru.calvovel.search.ui

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.SearchType
import ru.calvovel.android.core.models.collection.CollectionListInfo
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.domain.models.HeaderInfo
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.domain.models.TagListInfo
import ru.calvovel.android.presentation.items.HeaderItem
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.presentation.items.search.SearchEmptyItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesCollectionItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesGenreItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesPersonItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesSeriesItem
import ru.calvovel.android.presentation.items.search.newTiles.TilesTagItem
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.genre.GenreInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.tag.TagInfoMapper
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.search.domain.models.BookItem

class AdapterItemsConverter(
    private val bookInfoMapper: BookInfoMapper,
    private val personInfoMapper: PersonInfoMapper,
    private val genreInfoMapper: GenreInfoMapper,
    private val sequenceListInfoMapper: SequenceInfoMapper,
    private val tagInfoMapper: TagInfoMapper,
    private val collectionInfoMapper: CollectionInfoMapper
) {

    /**
     * The screen string goes to the genre and tag mappers as searchTypeTitle and to every
     * correction row. The two flags only reach book rows.
     */
    suspend fun makeAdapterItems(
        correctionInfo: SearchCorrectionInfo?,
        responseItems: List<SearchItem>,
        screen: String,
        onIgnoreCorrectionItemClickedListener: SearchCorrectionItem.OnIgnoreCorrectionItemClickedListener?,
        configuration: Configuration,
        isSafeModeUnspecifiedOrEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean,
    ): List<DelegateAdapterItem> {
        // mapNotNull keeps input order and drops only books the mapper rejects. Each item's class
        // must match its searchType, or the cast throws ClassCastException.
        val items = responseItems.toList().mapNotNull {
            when (it.searchType) {
                SearchType.BOOK -> {
                    makeBookItem(
                        item = it as BookItem,
                        isSafeModeUnspecifiedOrEnabled = isSafeModeUnspecifiedOrEnabled,
                        isDraftRebrandingEnabled = isDraftRebrandingEnabled
                    )
                }

                SearchType.PERSON -> {
                    val domaInfo = (it as PersonListInfo)
                    val content = personInfoMapper.map(domaInfo)
                    TilesPersonItem(content)
                }

                SearchType.GENRE -> {
                    val domaInfo = it as GenreListInfo
                    // Genre and tag rows are built from single fields plus the screen string,
                    // while the person, series and collection mappers take the whole model.
                    val content = genreInfoMapper.map(
                        genreId = domaInfo.genreId,
                        title = domaInfo.title,
                        bookCount = domaInfo.bookCount,
                        searchTypeTitle = screen
                    )
                    TilesGenreItem(content)
                }

                SearchType.TAG -> {
                    val domaInfo = it as TagListInfo
                    val content = tagInfoMapper.map(
                        tagId = domaInfo.id,
                        title = domaInfo.title,
                        bookCount = domaInfo.bookCount,
                        searchTypeTitle = screen
                    )
                    TilesTagItem(content)
                }

                SearchType.SEQUENCE -> {
                    val domaInfo = it as SequenceListInfo
                    val content = sequenceListInfoMapper.map(domaInfo)
                    TilesSeriesItem(content)
                }

                SearchType.COLLECTION -> {
                    val domaInfo = it as CollectionListInfo
                    val content = collectionInfoMapper.map(domaInfo)
                    TilesCollectionItem(content)
                }

                // A correction that arrives inside responseItems keeps its place in the list,
                // unlike correctionInfo, which is always put first.
                SearchType.CORRECTION -> {
                    SearchCorrectionItem(
                        it as SearchCorrectionInfo,
                        onIgnoreCorrectionItemClickedListener,
                        screen
                    )
                }
                SearchType.HEADER -> {
                    // Header rows wrap the model directly, with no mapper.
                    HeaderItem(it as HeaderInfo)
                }
            }
        }.toMutableList()

        // This check runs before the correction is added, so a correction alone does not stop the
        // placeholder. With no rows, needEmptyItem true and a correctionInfo, the result is
        // [correction, empty].
        if (items.isEmpty() && configuration.needEmptyItem) {
            items.add(SearchEmptyItem)
        }

        // Index 0 puts the correction above every mapped row and the placeholder.
        if (correctionInfo != null) {
            items.add(
                0,
                SearchCorrectionItem(correctionInfo, onIgnoreCorrectionItemClickedListener, screen)
            )
        }
        return items
    }

    /**
     * Always uses the search screen and no current folder, so book rows never depend on the screen
     * argument of makeAdapterItems.
     */
    suspend fun makeBookItem(
        item: BookItem,
        isSafeModeUnspecifiedOrEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean,
    ): DelegateAdapterItem? {
        // The mini-book conversion runs twice, once for the info and once for the sync flag; both
        // come from the same bookInfoDomain. A book the mapper cannot show gives no row.
        return bookInfoMapper.map(
                info = item.bookInfoDomain.castToMiniBookDomain(),
                isSynced = item.bookInfoDomain.castToMiniBookDomain()
                    .isSynchronizedWithAnotherBookType,
                screen = TilesActionScreen.SEARCH,
                currentFolderId = null,
                isSafeModeUnspecifiedOrEnabled = isSafeModeUnspecifiedOrEnabled,
                isDraftRebrandingEnabled = isDraftRebrandingEnabled
            )?.let { TilesBookItem(it) }
    }

    /**
     * needEmptyItem decides whether an empty mapped list gets the SearchEmptyItem placeholder.
     */
    class Configuration(
        val needEmptyItem: Boolean,
        val useCombinedAuthorHolder: Boolean,
    )
}
