/*
 * Turns book domain records into slider tile models, one tile per book, that carry the display
 * data and flags the slider needs. The single-book map derives a discount label, a postponing
 * state, a read-button variant and a styled price line. The price line is built by asking the
 * shared price-offer mapper first and then letting library availability or the offer type replace
 * or extend its text. All styled text resolves colors through one theme wrapper that is fixed when
 * the mapper is constructed, while subscriptions are fetched again on every call. The list
 * overload simply runs the single-book map on each element.
 */
package ru.calvovel.android.slider.mapper

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.ContextThemeWrapper

import androidx.core.text.HtmlCompat

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookinfo.BookTypesToUiModelMapper
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanFontWeight
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.commons.extensions.insertWhiteSpace
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.design.resolveAttribute
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.design.compose.components.models.toUiModel
import ru.calvovel.android.pricemapper.mappers.PriceOfferMapper
import ru.calvovel.android.pricemapper.models.DiscountStyleConfig
import ru.calvovel.android.pricemapper.models.InfoTextStyleConfig
import ru.calvovel.android.pricemapper.models.OfferStyleConfig
import ru.calvovel.android.pricemapper.models.PriceOffer
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.pricemapper.models.PriceStyleConfig
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.pricemapper.R
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.PostponedState
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase
import ru.calvovel.android.tiles.viewholder.ext.isAvailableToRead
import ru.calvovel.android.tiles.viewholder.mapper.BookOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig

/**
 * Holds no per-book state, so one instance can map any number of books; only the theme wrapper
 * below is computed once.
 */
class ArtSliderItemMapper(
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val resourcesProvider: ResourceProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val userOperatorSubscriptionsUseCase: UserOperatorSubscriptionsUseCase,
    private val priceOfferMapper: PriceOfferMapper,
    private val subscriptionConfig: SubscriptionConfig,
    private val bookOfferMapper: BookOfferMapper,
    uiModeSensitiveContextProvider: UiModeSensitiveContextProvider,
    private val bookTypesToUiModelMapper: BookTypesToUiModelMapper,
) {
    /**
     * The e-ink check runs once at construction, so the chosen price theme stays the same for this
     * instance's lifetime even if the configuration later reports otherwise.
     */
    private val contextThemeWrapper = ContextThemeWrapper(
        uiModeSensitiveContextProvider.handledContext,
        if (appConfigurationProvider.isEink) {
            R.style.Theme_Litres_Eink_Price
        } else {
            R.style.Theme_Litres_Price
        }
    )
    /**
     * Returns the same wrapper instance that getPriceOffer uses, so callers resolve attributes
     * against the identical theme.
     */
    val context: ContextThemeWrapper
        get() = contextThemeWrapper

    /**
     * Builds one tile; needSupportPostponing only narrows postponing support and never widens it
     * beyond what the book's own flags allow.
     */
    fun map(
        bookInfo: BookInfoDomain,
        needSupportPostponing: Boolean = true
    ): ArtSliderTileItem {
        val marketingLabel = bookInfo.marketingLabel?.toUiModel()
        val discountText = getArtSliderDiscount(bookInfo)
        // The clauses are joined by OR, so one true clause is enough: any book that is not a
        // podcast makes the flag true, as does any book not issued from a library.
        val containsNeedPostponeCheck = (bookInfo.isMine &&
                (appConfigurationProvider.getAppConfiguration() != AppConfiguration.Listen || bookInfo.isAnyAudio)) ||
                bookInfo.isIssuedFromLibrary.not() || !bookInfo.isPodcast || !appConfigurationProvider.getAppConfiguration().isReadFree()
        // Postponing is offered only when both the derived flag and the caller's
        // needSupportPostponing are true, while the current postponed value is passed through
        // unchanged.
        val postponedState =
            PostponedState(bookInfo.isPostponed, containsNeedPostponeCheck && needSupportPostponing)
        val ratingInfo = bookInfo.castToMiniBookDomain().rating
        val rating = ratingInfo.ratedAvg
        val votesCount = ratingInfo.ratingCount
        val isAvailableToRead = bookInfo.isAvailableToRead(appConfigurationProvider.getAppConfiguration())
        // Takes the first subscription whose partner string is exactly "litres"; with none present
        // the result is null and the check below yields false.
        val litresSubscription = userOperatorSubscriptionsUseCase()
            .firstOrNull { it.subscriptionPartner == "litres" }
        // True only when that subscription's status is 0 or 1 and the book reports availBySubscr
        // == 1; any other status, or no subscription, gives false.
        val hasActiveSubscription = litresSubscription?.let {
            when (it.status) {
                1, 0 -> {
                    bookInfo.availBySubscr == 1
                }
                else -> false
            }
        } ?: false

        // Branches are tried top to bottom and the first match wins, for example a non-audio book
        // in the Listen configuration gets None even if it is readable.
        val readButtonType = when {
            appConfigurationProvider.getAppConfiguration() == AppConfiguration.Listen && !bookInfo.isAnyAudio -> {
                SliderReadButtonType.None
            }
            // An audio book reaches this branch whenever it is readable or covered by the
            // subscription, so audio books never fall through to the Read branches below.
            bookInfo.isAnyAudio && (isAvailableToRead || hasActiveSubscription) -> {
                SliderReadButtonType.Listen(ru.calvovel.android.strings.R.string.action_listen)
            }
            // A book that is neither readable nor covered by the subscription can at most offer a
            // fragment, and gets None when it is not available at all.
            !isAvailableToRead && !hasActiveSubscription -> {
                when {
                    bookInfo.isAnyAudio && bookInfo.isAvailable -> {
                        SliderReadButtonType.ListenFragment(ru.calvovel.android.strings.R.string.listen_fragment)
                    }
                    bookInfo.isAvailable -> {
                        if (bookInfo.isDownloaded) {
                            SliderReadButtonType.ReadFragment(ru.calvovel.android.strings.R.string.read_fragment)
                        } else {
                            SliderReadButtonType.DownloadAndReadFragment(ru.calvovel.android.strings.R.string.read_fragment)
                        }
                    }
                    else -> {
                        SliderReadButtonType.None
                    }
                }
            }
            // Only non-audio books that are readable or covered by the subscription arrive here,
            // and the downloaded flag decides between reading directly and downloading first.
            bookInfo.isDownloaded -> {
                SliderReadButtonType.Read(ru.calvovel.android.strings.R.string.action_read)
            }
            else -> {
                SliderReadButtonType.DownloadAndRead(ru.calvovel.android.strings.R.string.action_read)
            }
        }
        // Podcasts of any kind get price and base price forced to 0f, and rating and promo data
        // come from the mini-book view of the same record.
        return ArtSliderTileItem(
            hubId = bookInfo.hubId,
            title = bookInfo.title,
            authors = bookInfo.authors,
            coverUrl = bookInfo.coverUrl,
            isAnyAudio = bookInfo.isAnyAudio,
            coverWidth = bookInfo.coverWidth,
            coverHeight = bookInfo.coverHeight,
            isSafeModeUnspecifiedOrEnabled = getIsSafeModeUnspecifiedOrEnabledUseCase(),
            marketingLabel = marketingLabel,
            discountText = discountText,
            postponedState = postponedState,
            ratingAverage = rating,
            ratingCount = votesCount,
            sliderReadButtonType = readButtonType,
            annotation = (bookInfo as? PromoBookInfo)?.annotation?.let {
                // Only promo books carry an annotation; it is parsed as legacy-mode HTML, and
                // every other book gets an empty string.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } ?: "",
            isAdultContent = bookInfo.isAdultContent,
            analyticArtType = bookInfo.getArtType(),
            isRead = bookInfo.completeStatusWithSyncState == 1,
            isPreordered = bookInfo.isPreordered,
            isDraft = bookInfo.isDraft,
            canPreorder = bookInfo.canPreorder,
            isMine = bookInfo.isMine,
            isPodcast = bookInfo.isPodcast,
            isAnyPodcast = bookInfo.isAnyPodcast,
            isPdf = bookInfo.isPdf,
            isWebtoon = bookInfo.isWebtoon,
            price = if (bookInfo.isAnyPodcast) 0f else bookInfo.price,
            basePrice = if (bookInfo.isAnyPodcast) 0f else bookInfo.bookBasePrice,
            isTts = bookInfo.isTtsAudioBook,
            isAudio = bookInfo.isAudio,
            isAvailable = bookInfo.isAvailable,
            isPodcastEpisode = bookInfo.isPodcastEpisode,
            promoId = bookInfo.castToMiniBookDomain().promoData?.promoId,
            isSubscribedToNotifications = if (bookInfo.preorderSubscr?.toInt() == 1) {
                // Only a preorder subscription value of exactly 1 counts as subscribed; null or
                // any other value maps to NotSubscribed.
                TransparentSubscribeButtonState.Subscribed
            } else {
                TransparentSubscribeButtonState.NotSubscribed
            },
            isSoonInMarket = bookInfo.isSoonInMarket,
            priceOffer = getPriceOffer(bookInfo, contextThemeWrapper)?.let { SpannableString.valueOf(it) },
            bookTypeUiModel = bookTypesToUiModelMapper.map(bookInfo),
            orderInSequence = (bookInfo as? SequenceBookInfo)?.numberInSequence,
        )
    }

    /**
     * Returns null as soon as any exclusion holds, so a label appears only for a purchasable book
     * with a positive price difference and a known percent.
     */
    private fun getArtSliderDiscount(book: BookInfoDomain): String? {
        // Books obtainable without purchase still show a discount even when available by subscription
        val shouldNotShowDiscount =
            book.isPodcast ||
                    book.isPreordered ||
                    book.canPreorder ||
                    book.canSubscribeOnRelease() ||
                    book.isMine ||
                    (!book.canBeObtainedWithoutPurchasingOrNotYetInSale() &&
                            ((book.isAvailableWithSubscription && !book.isMine) ||
                                    (book.bookGotBySubscr && book.availBySubscr == 1))) ||
                    !(bookViewHolderProvider.getActualBasePrice(book) - bookViewHolderProvider.getActualFinalPrice(book) > 0.0f)
        // The last exclusion compares prices from the view-holder provider: base 300 and final 300
        // give 0, which is not above zero, so no label is shown.
        return if (shouldNotShowDiscount) {
            null
        } else {
            // The percent is truncated by toInt, so 25.7 becomes 25; a null percent gives null
            // even when every check above passed.
            book.discountPercent?.let {
                resourcesProvider.getString(ru.calvovel.android.strings.R.string.book_card_discount_template, it.toInt())
            }
        }
    }

    /**
     * Asks the price-offer mapper for a styled offer, then lets library availability take
     * precedence over it and reshapes some offer types; returns null when nothing applies.
     */
    private fun getPriceOffer(book: BookInfoDomain, context: Context): CharSequence? {
        // Subscriptions are read through the subscription config here, separately from the lookup
        // in map, so the two can reflect different calls.
        val params = PriceOfferParams(
            info = book,
            subscriptions = subscriptionConfig.userOperatorSubscriptionsUseCase.invoke(),
            isSubscriptionDomain = subscriptionConfig.isSubscriptionDomain,
            subscriptionColorProvider = subscriptionConfig.subscriptionColorProvider,
            bookOffer = bookOfferMapper.map(book)
        )
        // Price text, discount text and info text all use size 11, and price and info text also
        // use weight 500 with the same gray color.
        val offerStyle = OfferStyleConfig(
            priceStyleConfig = PriceStyleConfig(
                resolveColorInt(context, ru.calvovel.android.commons.R.attr.colorContentGray2),
                11,
                500,
            ),
            discountStyleConfig = DiscountStyleConfig(
                11,
                resolveColorInt(context, ru.calvovel.android.design.R.attr.colorContentGray3)
            ),
            infoTextStyleConfig = InfoTextStyleConfig(
                11,
                500,
                resolveColorInt(context, ru.calvovel.android.commons.R.attr.colorContentGray2)
            ),
            needToShowOperatorSubWithNoPrice = true,
        )
        // The mapper runs even when one of the library branches below wins and its result is then
        // unused.
        val priceOffer = priceOfferMapper.map(params, context, offerStyle)

        // Library availability strings are compared exactly, and owned books never get either
        // library message.
        val isCanObtainImmediately = "instant" == book.libraryAvailability && !book.isMine
        val isCanRequest = "delayed" == book.libraryAvailability && !book.isMine

        return when {
            isCanObtainImmediately -> {
                val text = context.getString(ru.calvovel.android.strings.R.string.tiles_art_can_obatain_immediately)
                // The styled text is copied into an immutable SpannedString before it is returned.
                SpannedString.valueOf(SpannableString(text).apply {
                    spanForegroundColor(text, context.resolveAttribute(ru.calvovel.android.commons.R.attr.colorContentGray2))
                    spanAbsoluteSize(text, 11)
                    spanFontWeight(text, 500)
                })
            }

            isCanRequest -> {
                val text = context.getString(ru.calvovel.android.strings.R.string.tiles_art_can_request)
                SpannedString.valueOf(SpannableString(text).apply {
                    spanForegroundColor(text, context.resolveAttribute(ru.calvovel.android.commons.R.attr.colorContentGray2))
                    spanAbsoluteSize(text, 11)
                    spanFontWeight(text, 500)
                })
            }

            // The offer type decides whether the mapper's text is kept, extended or replaced.
            priceOffer != null -> when (priceOffer) {
                is PriceOffer.Discount -> {
                    // With a percentage present, a space and then the percentage in the sync-text
                    // color are added to the mapper's own builder; without one the text is
                    // returned unchanged.
                    priceOffer.percentage?.let { percentage ->
                        (priceOffer.text as SpannableStringBuilder).apply {
                            insertWhiteSpace()
                            // Taking length after the space is inserted makes this insert append
                            // at the end, placing the percentage after the price.
                            val startIndex = length
                            insert(startIndex, SpannableString(percentage).apply {
                                spanForegroundColor(percentage, resolveColorInt(context, ru.calvovel.android.design.R.attr.colorSyncText))
                                spanAbsoluteSize(percentage, 11)
                                spanFontWeight(percentage, 500)
                            })
                        }
                    } ?: priceOffer.text
                }


                is PriceOffer.FullPrice,
                is PriceOffer.Free,
                is PriceOffer.NonAvailable,
                is PriceOffer.MobileSubscription,
                is PriceOffer.ExclusiveByAbonnement,
                is PriceOffer.SoonInMarket -> priceOffer.text

                is PriceOffer.ActiveSubscription,
                is PriceOffer.AvailableBySubscription,
                is PriceOffer.PriceWithSubscription,
                is PriceOffer.PriceWithSubscriptionAndDiscount,
                is PriceOffer.GraceSubscription -> {
                    // Every subscription-related offer type discards the mapper's text and shows
                    // the same active-subscription string in the orange accent color.
                    val text = context.getString(ru.calvovel.android.strings.R.string.tiles_price_active_subscription)
                    SpannableString(text).apply {
                        spanForegroundColor(text, context.resolveAttribute(ru.calvovel.android.commons.R.attr.colorAccentOrangeContent))
                        spanAbsoluteSize(text, 11)
                        spanFontWeight(text, 500)
                    }
                }
            }

            else -> null
        }
    }

    /**
     * Applies the same postponing flag to every book and keeps the input order; an empty list
     * gives an empty list.
     */
    fun map(
        bookList: List<BookInfoDomain>,
        needSupportPostponing: Boolean = true
    ): List<ArtSliderTileItem> = bookList.map { map(it, needSupportPostponing) }
}
