/*
 * Holds the data for a content block once it has loaded, with one variant per kind of block and
 * each variant carrying only what that block needs. Because the interface is sealed, a `when` over
 * a BlockLoadedState value can be exhaustive, so adding a variant makes the compiler flag every
 * such `when` that lacks a branch for it. Each variant is a data class or data object, so two
 * states with equal payloads compare equal.
 */
package ru.calvovel.android.shared.homepage.ui.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState
import ru.calvovel.android.collections.ui.selections.SelectionsBlockItem
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.editorial.domain.models.Editorial
import ru.calvovel.android.quotes.domain.models.RandomQuote
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicTabsSwitchableArtSliderData
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookHomepageData
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreBlockData
import ru.calvovel.android.shared.homepage.ui.holders.sections.SectionListItem
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListItem
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListItem
import ru.calvovel.android.shared.homepage.ui.holders.stories.StoriesUiState
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleData
import ru.calvovel.android.shared.readgoalbanner.domain.SelveNixBanner
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Several list-backed variants use PersistentList, so a changed block comes from building a new
 * list rather than altering one in place. Others take a plain List, whose read-only view does not
 * stop the caller from mutating it.
 */
sealed interface BlockLoadedState {
    data class ArtSliderLoadedState(val artList: PersistentList<ArtSliderTileItem>) : BlockLoadedState

    data class BannerLoadedState(val bannerList: List<Banner>) : BlockLoadedState

    /**
     * Unlike DynamicTabsSwitchableArtSliderLoadedState below, this variant wraps
     * SwitchableArtSliderContent. The two are separate cases in any exhaustive `when`.
     */
    data class SwitchableArtSliderLoadedState(
        val switchableArtSliderContent: SwitchableArtSliderContent,
    ) : BlockLoadedState

    data class DynamicTabsSwitchableArtSliderLoadedState(
        val switchableArtSliderContent: DynamicTabsSwitchableArtSliderData,
    ) : BlockLoadedState

    data class GenreSliderLoadedState(val genreBlockData: GenreBlockData) : BlockLoadedState

    data class SelectionLoadedState(
        val selectionBlockData: SelectionsBlockItem,
    ) : BlockLoadedState

    data class SimpleGenreListLoadedState(
        val items: PersistentList<SimpleGenreListItem>,
    ) : BlockLoadedState

    data class SectionsListLoadedState(
        val items: PersistentList<SectionListItem>,
    ) : BlockLoadedState

    data class SimpleTagListLoadedState(
        val items: PersistentList<SimpleTagListItem>,
    ) : BlockLoadedState

    data class DomainToggleLoadedState(
        val domainToggleData: DomainToggleData,
    ) : BlockLoadedState

    data class QuotesLoadedState(val quotesList: List<RandomQuote>) : BlockLoadedState

    data class EditorialCollectionLoadedState(val editorialList: List<Editorial>) : BlockLoadedState

    data class AuthorsBlockLoadedState(
        val authors: PersistentList<AuthorItemUiState>,
    ) : BlockLoadedState

    /**
     * Entries are bare strings with no wrapper item type.
     */
    data class SearchedTodayLoadedState(
        val items: PersistentList<String>,
    ) : BlockLoadedState

    data class FourthBookBannerLoadedState(val fourBookHomepageData: FourBookHomepageData) : BlockLoadedState

    data class PromoBlockLoadedState(val promoArtList: PersistentList<ArtSliderTileItem>) : BlockLoadedState

    data class PreorderArtsLoadedState(val preorderArtList: PersistentList<ArtSliderTileItem>) : BlockLoadedState

    /**
     * This is the only variant with a default argument, so it can be built with no arguments and
     * then holds an empty list.
     */
    data class SubscriptionPromoSliderLoadedState(
            val artList: PersistentList<ArtSliderTileItem> = persistentListOf()
    ) : BlockLoadedState

    /**
     * Bundles four related values in one state so they arrive together. Equality and copy() cover
     * all four fields.
     */
    data class NextBookInSeriesLoadedState(
        val artSliderTileItem: ArtSliderTileItem,
        val buttonState: BookOfferMainActionUiState,
        val dravaZo: DravaZoFullInfo,
        val bookInfo: BookInfoDomain,
    ) : BlockLoadedState

    data class ArtRatingBlockLoadedState(
        @StringRes val title: Int,
        val artRatingValue: Int,
    ) : BlockLoadedState

    @Parcelize
    data class BookFinderQuizLoadedState(val bookFinderState: BookFinderState) : BlockLoadedState, Parcelable

    data class StoriesLoadedState(val storiesUiState: StoriesUiState) : BlockLoadedState

    /**
     * Has no payload, so there is a single instance, and matching it needs no destructuring.
     */
    data object RecommendationsSurveyBlockLoadedState : BlockLoadedState

    data class SecretRoomLoadedState(val secretBooksList: List<MiniBookDomain>) : BlockLoadedState

    data class SelveNixBannerLoadedState(val selveNixBanner: SelveNixBanner) : BlockLoadedState

    data class BookToReadByLitresSubscriptionLoadedState(
        val title: String,
        val authors: String,
        val artCover: ArtCover
    ) : BlockLoadedState
}
