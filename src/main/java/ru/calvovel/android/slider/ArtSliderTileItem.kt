/*
 * Holds one slider tile's data as a single immutable value: title, authors, cover and its size,
 * price, rating, flags for format, state and ownership, and states for the read button,
 * notifications and labels. The class is Parcelable, so an instance can be written to a Parcel or
 * Bundle. needLimitAccess derives one answer from two of the flags, and the companion builds a
 * filled sample item.
 */
package ru.calvovel.android.slider

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.bookinfo.R
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel

/**
 * Parcelize generates the Parcelable code from the constructor properties. Immutable tells Compose
 * that an instance never changes once built, so an equal item lets recomposition be skipped.
 */
@Parcelize
@Immutable
data class ArtSliderTileItem(
    val hubId: Long,
    val title: String,
    val authors: String?,
    val coverUrl: ArtCover,
    val isAnyAudio: Boolean,
    val coverWidth: Int,
    val coverHeight: Int,
    val isSafeModeUnspecifiedOrEnabled: Boolean,
    val marketingLabel: MarketingLabelUiModel?,
    val discountText: String?,
    val postponedState: PostponedState,
    val ratingAverage: Float,
    val ratingCount: Int,
    val sliderReadButtonType: SliderReadButtonType,
    val annotation: CharSequence,
    val isAdultContent: Boolean,
    val analyticArtType: AnalyticArtType,
    val isRead: Boolean,
    val isPreordered: Boolean,
    val isDraft: Boolean,
    val canPreorder: Boolean,
    val isMine: Boolean,
    val isPodcast: Boolean,
    val isAnyPodcast: Boolean,
    val isPdf: Boolean,
    val isWebtoon: Boolean,
    val price: Float,
    val basePrice: Float,
    val isTts: Boolean,
    val isAudio: Boolean,
    val isAvailable: Boolean,
    val isPodcastEpisode: Boolean,
    val promoId: Int?,
    val isSubscribedToNotifications: TransparentSubscribeButtonState,
    val isSoonInMarket: Boolean,
    val priceOffer: CharSequence?,
    val bookTypeUiModel: BookTypeUiModel,
    val orderInSequence: Long?,
) : Parcelable {

    /**
     * Returns true only when both flags are true. Adult content with safe mode off gives false,
     * and safe mode on for non-adult content also gives false.
     */
    fun needLimitAccess(): Boolean {
        return isAdultContent && isSafeModeUnspecifiedOrEnabled
    }

    /**
     * The companion holds only the stub factory. Its members are called on the class name, without
     * an instance.
     */
    companion object {
        /**
         * Every field except hubId gets a fixed value. Data-class equality covers all constructor
         * properties, so stub(1L) equals stub(), while stub(2L) is a different item.
         */
        fun stub(hubId: Long = 1L) = ArtSliderTileItem(
            hubId = hubId,
            title = "weqwe",
            authors = "adasd",
            coverUrl = bookComposeStub("ada", ""),
            isAnyAudio = false,
            coverWidth = 140,
            coverHeight = 220,
            isSafeModeUnspecifiedOrEnabled = false,
            marketingLabel = MarketingLabelUiModel.New,
            discountText = "-25%",
            postponedState = PostponedState(true, true),
            ratingAverage = 5f,
            ratingCount = 100,
            sliderReadButtonType = SliderReadButtonType.None,
            annotation = "",
            isAdultContent = false,
            analyticArtType = AnalyticArtType.PDF,
            isRead = false,
            isPreordered = false,
            isDraft = false,
            canPreorder = false,
            isMine = false,
            isPodcast = false,
            isAnyPodcast = false,
            isPdf = false,
            isWebtoon = false,
            price = 0f,
            basePrice = 0f,
            isTts = false,
            isAudio = false,
            isAvailable = false,
            isPodcastEpisode = false,
            promoId = 1,
            isSubscribedToNotifications = TransparentSubscribeButtonState.NotSubscribed,
            isSoonInMarket = false,
            priceOffer = null,
            bookTypeUiModel = BookTypeUiModel.OnlyIcon(R.drawable.ic_text_format),
            orderInSequence = 10,
        )
    }
}
