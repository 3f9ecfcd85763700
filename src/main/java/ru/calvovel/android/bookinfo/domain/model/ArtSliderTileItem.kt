/*
 * Defines the data one book tile in a slider carries, from cover size and rating to price, format
 * flags and labels, as an immutable parcelable value. One method combines two of those flags into
 * an access limit, and a companion factory builds a filled-in sample instance.
 */
package ru.calvovel.android.bookinfo.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.bookinfo.R
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.design.compose.components.models.MarketingLabelUiModel

@Immutable
@Parcelize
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
    val needToShowAvailableByLitresSubscriptionLabel: Boolean,
    val bookTypeUiModel: BookTypeUiModel,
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
) : Parcelable {
    /**
     * Access is limited only when the item is adult content and the safe mode flag is set; for
     * example, isAdultContent true with isSafeModeUnspecifiedOrEnabled false gives false, and a
     * non-adult item never needs limiting whatever the safe mode flag says.
     */
    fun needLimitAccess() = this.isAdultContent && this.isSafeModeUnspecifiedOrEnabled

    companion object {
        /**
         * Every field is fixed except hubId, so stub(1L) and stub(2L) give two items that differ
         * only by id and, as data class instances, are not equal. The sample is not adult content,
         * so needLimitAccess() on it returns false, and it is marked as postponed.
         */
        fun stub(
            hubId: Long = 1L,
        ) = ArtSliderTileItem(
            hubId = hubId,
            title = "weqwe",
            authors = "adasd",
            coverUrl = bookComposeStub("ada", ""),
            isAnyAudio = false,
            coverWidth = 140,
            coverHeight = 220,
            analyticArtType = AnalyticArtType.PDF,
            bookTypeUiModel = BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                primaryTypeIcon = R.drawable.ic_audio_to_text_linked_format,
                transparentPrimaryTypeIcon = R.drawable.ic_audio_to_text_linked_format_transparent,
                secondaryTypeName = R.string.book_minicard_draft_chip_title,
            ),
            ratingAverage = 5f,
            sliderReadButtonType = SliderReadButtonType.None,
            annotation = "",
            discountText = "-25%",
            isSafeModeUnspecifiedOrEnabled = false,
            marketingLabel = MarketingLabelUiModel.New,
            needToShowAvailableByLitresSubscriptionLabel = true,
            ratingCount = 100,
            isAdultContent = false,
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
            postponedState = PostponedState(isPostponed = true, canBePostponed = true)
        )
    }
}
