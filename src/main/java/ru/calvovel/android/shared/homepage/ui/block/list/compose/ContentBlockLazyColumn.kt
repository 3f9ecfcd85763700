/*
 * Renders a feed of content blocks as one vertical lazy list and picks a composable for each block
 * by its runtime type. ContentBlockLazyColumn measures its own bounds in root coordinates after
 * layout, keeps them in state, and passes them to every item. BlockItem turns that possibly-null
 * rectangle into a non-null one and hands it to blocks as a provider lambda. Each item also
 * receives a LazyListState taken from a map keyed by the item's index. The map is persisted
 * through exactMapSaver, so nested horizontal scroll positions come back after the screen is
 * recreated.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDomainToggle
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockFourthArtGift
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockRecommendationsSurvey
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockShare
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockBookToReadByLitresSubscription
import ru.calvovel.android.shared.homepage.domain.models.LocalContentBlockLitresSubscriptionPurchaseCongrats
import ru.calvovel.android.shared.homepage.domain.models.SelveNixBlock
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtsSliderBlock
import ru.calvovel.android.shared.homepage.ui.holders.authors.AuthorBlock
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannersBlock
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizBlock
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlock
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlock
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentBlock
import ru.calvovel.android.shared.homepage.ui.holders.genre.compose.GenreBlock
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.BookToReadByLitresSubscriptionBlock
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.LitresSubscriptionPurchasedCongratsBlock
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoArtsBlock
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlock
import ru.calvovel.android.shared.homepage.ui.holders.readgoalbanner.compose.SelveNixBannerBlock
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.compose.RecommendationsBannerBlock
import ru.calvovel.android.shared.homepage.ui.holders.searchedtoday.SearchedTodayBlock
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSliderBlock
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionsBlock
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlock
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlock
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListBlock
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderArtsBlock
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderBlock
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.DomainToggleBlock
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlock

// Saves each nested list state as its first visible item index and scroll offset.
val exactMapSaver = Saver<Map<String, LazyListState>, Map<String, List<Int>>>(
    save = {
        it.mapValues { (_, value) ->
            listOf(value.firstVisibleItemIndex, value.firstVisibleItemScrollOffset)
        }
    },
    restore = {
        it.mapValues { (_, value) -> LazyListState(value[0], value[1]) }
    }
)

/**
 * Builds the feed column for one tab. The nested list states it hands out are tied to a position,
 * not to a block: the map is keyed by the index string and the items have no key, so if the list
 * order changes, a block at index 2 receives whatever state index 2 held before. For example, a
 * nested list scrolled to item 5 with offset 12 at position 2 is saved as "2" to [5, 12] and
 * restored as LazyListState(5, 12).
 */
@Composable
fun ContentBlockLazyColumn(
    modifier: Modifier = Modifier,
    list: List<ContentBlock>,
    homeTab: HomeTab,
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    extraCallBacks: ContentBlockLazyColumnExtraCallBacks = ContentBlockLazyColumnExtraCallBacks(),
    snackbarHostState: SnackbarHostState?
) {
    // The outer column's scroll state comes from rememberLazyListState, which is itself saveable,
    // so the vertical position is restored separately from the nested states below.
    val lazyListState = rememberLazyListState()
    // The map's declared type is the read-only Map fixed by the saver, but the item code casts it
    // to MutableMap and adds entries with getOrPut. The cast holds for the map from mutableMapOf
    // on a first run, and also for the LinkedHashMap that mapValues builds on restore. The entries
    // are plain map writes, not snapshot state, so adding one does not trigger recomposition.
    val scrollPositions = rememberSaveable(
        saver = exactMapSaver,
        init = { mutableMapOf() }
    )
    // Holds the column's bounds in root coordinates and is null until the first layout pass. It
    // uses remember, not rememberSaveable, so after recreation it starts null again until layout
    // runs.
    val searchFieldBounds = remember { mutableStateOf<Rect?>(null) }
    // The onGloballyPositioned callback follows the caller's modifier and fillMaxHeight, so it
    // reports the column's full laid-out area, which includes any contentPadding. Each time the
    // position changes it writes the new bounds into state.
    LazyColumn(
        modifier = modifier
            .fillMaxHeight()
            .onGloballyPositioned { coordinates ->
                searchFieldBounds.value = coordinates.boundsInRoot()
            },
        state = lazyListState,
        contentPadding = contentPadding,
    ) {
        // Each item reads searchFieldBounds.value during composition, so items recompose whenever
        // the bounds change. The index serves both as the item's position and as the key into
        // scrollPositions. An entry is created here for every item, even when that block's
        // composable does not use a list state.
        itemsIndexed(list) { index, block ->
            BlockItem(
                block = block,
                tab = homeTab,
                bounds = searchFieldBounds.value,
                extraCallBacks = extraCallBacks,
                snackbarHostState = snackbarHostState,
                // Nested list states are kept in the saveable map so their scroll survives recreation.
                lazyListState = (scrollPositions as MutableMap<String, LazyListState>)
                    .getOrPut(index.toString()) { LazyListState() },
            )
        }
    }
}

/**
 * Dispatches one block to its composable. The column bounds reach the blocks as a lambda, { bounds
 * }, that captures the non-null local value from this composition. A new bounds value therefore
 * reaches the blocks when this item recomposes, which the state read in the column triggers. Of
 * the branches here, only ContentBlockSlider and ContentBlockGenre receive lazyListState. The
 * remaining parameters go only to the branches that name them: extraCallBacks to the
 * searched-today block, and snackbarHostState to the authors block.
 */
@Composable
internal fun BlockItem(
    block: ContentBlock,
    tab: HomeTab,
    bounds: Rect?,
    extraCallBacks: ContentBlockLazyColumnExtraCallBacks,
    snackbarHostState: SnackbarHostState?,
    lazyListState: LazyListState,
) {
    // The blocks read the column bounds as a non-null Rect: before the first layout pass (null)
    // they get Rect.Zero, an empty area in which no block counts as visible.
    val bounds: Rect = bounds ?: Rect.Zero
    // The branches are tested in source order and the first matching is check wins, so if one
    // block type extends another, the branch that appears earlier takes it.
    // ContentBlockSubscriptionPromoSlider, like the group marked below and the else branch,
    // composes nothing, so such an item adds no content to the column.
    when (block) {
        is ContentBlockSlider -> ArtsSliderBlock(
            block,
            tab,
            { bounds },
            lazyListState,
        )
        is ContentBlockNextBookInSeries -> NextBookInSeriesBlock(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 10.dp
            ),
            contentBlockNextBookInSeries = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
            null,
        )
        is ContentBlockArtRating -> ArtRatingBlock(block, artId = block.artId)
        is ContentBlockAuthors -> AuthorBlock(
            modifier = Modifier.padding(bottom = 12.dp),
            block = block,
            tab.sourceInternal,
            3,
            snackbarHostState = snackbarHostState,
        )
        is ContentLocalBlockShare -> ShareBookBlock(block = block)
        is ContentLocalBlockDraftInfo -> DraftInfoBlock(block)
        // These blocks render nothing here.
        is ContentBlockCatalit, is ContentBlockCollectionsSlider, is ContentBlockEditorialCollection -> Unit
        is ContentBlockSoonInSalesArtSlider -> PreorderArtsBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockSwitchableTabsSlider -> SwitchableArtSliderBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
        )
        is ContentBlockSecretRoomSlider -> SecretRoomSliderBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockPromoBlockSlider -> PromoArtsBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockSearchedToday -> SearchedTodayBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
            onItemClick = extraCallBacks.onSearchedTodayItemClick
        )
        is ContentBlockSimpleGenreList -> SimpleGenreListBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
        )
        is ContentBlockSimpleTagList -> SimpleTagListBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
        )
        is ContentBlockSectionsList -> SectionsBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
        )
        is ContentBlockGenre -> GenreBlock(block, tab, { bounds }, lazyListState)
        is ContentBlockBookFinderQuiz -> BookFinderQuizBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockRecommendationsSurvey -> RecommendationsBannerBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockSubscriptionPromoSlider -> Unit
        is SelveNixBlock -> SelveNixBannerBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockFourthArtGift -> FourthBookPresentBlock(
            block,
            tab,
            { bounds },
        )
        is ContentBlockBanner -> BannersBlock(contentBlock = block)
        is ContentBlockDomainToggle -> DomainToggleBlock(block, tab)
        is ContentBlockDynamicSwitchableTabsSlider -> DynamicSwitchableTabsArtSliderBlock(
            contentBlock = block,
            homeTab = tab,
            parentBoundsProvider = { bounds },
        )
        is LocalContentBlockBookToReadByLitresSubscription ->
            BookToReadByLitresSubscriptionBlock(contentBlock = block)
        is LocalContentBlockLitresSubscriptionPurchaseCongrats -> LitresSubscriptionPurchasedCongratsBlock(
            nextChargingDate = block.nextPaymentDate,
            fullPrice = block.nextPaymentPrice,
        )
        // Any other block type composes nothing.
        else -> Unit
    }
}
