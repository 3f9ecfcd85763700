/*
 * Draws one row of a lazy list. Given the item scope and an index, it takes the content block at
 * that index in list and calls the composable that matches the block's type. The tab and the
 * bounds state given at construction go to the slider and next-book blocks. Those blocks read the
 * parent bounds through a provider lambda, and a null bounds value becomes Rect.Zero. Any other
 * block type draws nothing, so its item stays empty.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect

import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockArtRating
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCatalit
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockDraftInfo
import ru.calvovel.android.shared.homepage.domain.models.ContentLocalBlockShare
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LocalDataBlock
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtsSliderBlock
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlock
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlock
import ru.calvovel.android.shared.homepage.ui.holders.share.ShareBookBlock
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlock

/**
 * list is indexed directly by the item index. This code only reads state and never writes it.
 */
class ContentBlockLazyColumnContentBlockLazyColumnLambdaInlinedItemsDefaultClosure4x0x4(
    val list: List<ContentBlock>,
    val tab: HomeTab,
    val state: MutableState<Rect?>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within list bounds; for example, index 3 in a list of two blocks throws
        // IndexOutOfBoundsException.
        val it = list.get(index)
        // The branches are checked from top to bottom, so a block that matches more than one
        // is-check takes the first matching branch.
        when (it) {
            is ContentBlockSlider -> {
                // remember keeps the same RectStateGetter across recompositions of this item. The
                // getter reads state.value each time it is called, so it returns the current
                // bounds rather than a copy taken when it was created.
                val rectState = remember { RectStateGetter(state) }
                // The block calls the provider whenever it needs the parent rectangle, and a null
                // state value gives Rect.Zero. rememberLazyListState gives this slider its own
                // scroll position, which is kept across recompositions of this item.
                ArtsSliderBlock(
                    contentBlock = it,
                    homeTab = tab,
                    parentBoundsProvider = { rectState() ?: Rect.Zero },
                    lazyListState = rememberLazyListState(),
                )
            }

            is ContentBlockNextBookInSeries -> {
                // The lambda reads state.value only when the block calls it, so the bounds are
                // current at that moment; null gives Rect.Zero. No sheet state is passed.
                NextBookInSeriesBlock(
                    modifier = Modifier,
                    contentBlockNextBookInSeries = it,
                    homeTab = tab,
                    parentBoundsProvider = { state.value ?: Rect.Zero },
                    sheetState = null,
                )
            }

            is ContentBlockArtRating -> {
                // artId is read from the same block, so both arguments describe one item.
                ArtRatingBlock(
                    block = it,
                    artId = it.artId
                )
            }

            is ContentLocalBlockShare -> {
                ShareBookBlock(block = it)
            }

            is ContentLocalBlockDraftInfo -> {
                DraftInfoBlock(it)
            }

            is ContentBlockBanner,
            is ContentBlockBookFinderQuiz,
            is ContentBlockCatalit,
            is ContentBlockCollectionsSlider,
            is ContentBlockEditorialCollection,
            is ContentBlockGenre,
            is ContentBlockPromoBlockSlider,
            is ContentBlockSecretRoomSlider,
            is ContentBlockSoonInSalesArtSlider,
            is ContentBlockSwitchableTabsSlider,

            is LocalDataBlock -> {
                // These blocks are not rendered in this list
            }

            // Types without a branch produce no UI.
            else -> Unit
        }
    }
}
