/*
 * Bundles everything a tile needs to show one book into a single immutable value that implements
 * Content, and derives audio checks from its bookType. Most fields default to null or None, so
 * callers set only what applies to the tile. The private type list sits in the class body, so
 * equals, hashCode and copy ignore it.
 */
package ru.calvovel.android.tiles.viewholder.model

import androidx.compose.runtime.Immutable
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.pricemapper.models.PriceOfferParams

/**
 * Compose treats instances as unchanging, so every property must stay a val for skipping to stay
 * correct.
 */
@Immutable
data class ArtContent(
    val bookInfo: BookInfoDomain,
    val cover: Cover,
    val rating: Rating? = null,
    val artNaming: ArtNaming,

    val bookType: BookType,
    val isDraftRebrandingEnabled: Boolean,

    val marketingLabel: MarketingLabel? = null,
    val priceOfferParams: PriceOfferParams? = null,

    val favorite: Favorite,

    val bookReading: BookReading,

    val biblioStatus: BiblioStatus? = null,
    val bookLoading: BookLoading,
    val preorder: Preorder? = null,
    val podcast: Podcast? = null,
    val isListenCase: Boolean = false,

    val tripleDot: TripleDot? = null,

    val openButtonState: OpenButtonState = OpenButtonState.None,

    val tilesActionScreen: TilesActionScreen?,
    val currentFolderId: Long? = null,
    val shouldBlurAndLimitAccess: Boolean,
    val chaptersCount: ChaptersCount? = null,
    val artLanguage: ArtLanguage? = null,
    val openAudioFragmentButtonState: OpenAudioFragmentButtonState = OpenAudioFragmentButtonState.None,
    val bookTypeUiModel: BookTypeUiModel,
) : Content {

    // Book types that count as audio content
    private val bookTypes = listOf(
        BookType.AUDIO,
        BookType.AUDIO_DRAFT,
        BookType.AUDIO_PREORDER,
        BookType.AUDIO_SYNC,
        BookType.AUDIO_LINKED_TEXT,
        BookType.AUTOREADER,
        BookType.AUDIO_LINKED_TEXT_DRAFT,
        BookType.AUDIO_LINKED_TEXT_AUTOREADER,
        BookType.AUDIO_SYNCED_TEXT_DRAFT,
        BookType.AUDIO_SYNCED_TEXT_AUTOREADER
    )

    /**
     * Read from bookInfo on each access rather than stored, so it always matches the wrapped book.
     */
    val hubId get() = this.bookInfo.hubId

    /**
     * A type missing from the list is not audio, so AUDIO_SYNC gives true and PODCAST gives false.
     */
    fun isAudio(): Boolean = bookTypes.contains(bookType)
    fun isPodcast(): Boolean = bookType == BookType.PODCAST
    fun isAudioOrPodcast(): Boolean = isPodcast() || isAudio()
}
