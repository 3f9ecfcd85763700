/*
 * Turns a domain book record into the ArtContent tile model in two stages. It first builds a
 * complete stub with cover, rating, naming, type, reading progress, podcast and language data.
 * Offers, favorite, library status, loading, menu and buttons get placeholder values in the stub.
 * When the cover must be blurred for adult content, that stub is the result. Otherwise the offer,
 * favorite-support, status, download, action and button mappers are asked for their parts, and
 * these are copied into the stub. The app configuration, read from the provider on each use,
 * decides whether price parameters exist at all and whether a non-audio book counts as a listen
 * case.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.bookinfo.TilesBookTypeToUiModelMapper
import ru.calvovel.android.bookinfo.domain.mapper.BookTypeMapper
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.di.FavoriteSupportProvider
import ru.calvovel.android.tiles.viewholder.ext.chaptersCount
import ru.calvovel.android.tiles.viewholder.ext.getDomainMarketingLabel
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.open.OpenButtonStateMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.PodcastMapper
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Holds only injected collaborators and keeps no state between calls, so each map call depends
 * only on its arguments and on what the collaborators return.
 */
class BookInfoMapperImpl(
    private val resourceProvider: ResourceProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val bookReadingMapper: BookReadingMapper,
    private val bookOfferMapper: BookOfferMapper,
    private val bookLoadingMapper: BookDownloadingMapper,
    private val biblioStatusMapper: BiblioStatusMapper,
    private val coverMapper: CoverMapper,
    private val ratingMapper: RatingMapper,
    private val artNamingMapper: ArtNamingMapper,
    private val bookTypeMapper: BookTypeMapper,
    private val podcastMapper: PodcastMapper,
    private val tilesActionsCreator: TilesActionsCreator,
    private val subscriptionConfig: SubscriptionConfig,
    private val openButtonStateMapper: OpenButtonStateMapper,
    private val favoriteSupportProvider: FavoriteSupportProvider,
    private val artLanguageMapper: ArtLanguageMapper,
    private val openAudioFragmentMapper: OpenAudioFragmentMapper,
    private val tilesBookTypeToUiModelMapper: TilesBookTypeToUiModelMapper,
) : BookInfoMapper {

    /**
     * isSynced only reaches the book-type mapper. screen and currentFolderId are copied into the
     * result, and screen also drives favorite visibility, actions and the open button.
     * isDraftRebrandingEnabled is copied straight into the model.
     */
    @Suppress("LongParameterList")
    override suspend fun map(
        info: BookInfoDomain,
        isSynced: Boolean,
        screen: TilesActionScreen?,
        currentFolderId: Long?,
        isSafeModeUnspecifiedOrEnabled: Boolean,
        isDraftRebrandingEnabled: Boolean
    ): ArtContent {
        // Blurring needs both conditions: adult content, and safe mode enabled or unspecified. An
        // adult book with safe mode off is shown normally and gets the full mapping.
        val blurCover = info.isAdultContent && isSafeModeUnspecifiedOrEnabled
        // The cover counts as downloaded when the book itself is downloaded or is shown on the
        // downloads screen, but never for podcasts; for example, a downloaded podcast gives false.
        val cover = coverMapper.map(
            info,
            blurCover,
            (info.isDownloaded || screen == TilesActionScreen.DOWNLOADED) && !info.isPodcast
        )
        // The rating is read from the mini-book view of the record, not from the record itself.
        val rating = ratingMapper.map(info.castToMiniBookDomain().rating)
        val artNaming = artNamingMapper.map(info = info)
        val bookType = bookTypeMapper.map(
            info = info,
            alternativeVersions = info.alternativeVersions,
            isSynced = isSynced,
        )

        val marketingLabel = info.getDomainMarketingLabel()
        // In the read-free configuration no price block is built at all. Otherwise the stub
        // carries subscription data with BookOffer.None, so a gift or take offer can appear only
        // after the blur check.
        val stubPriceOfferParams = if (appConfigurationProvider.appConfiguration.isReadFree()) null
        else PriceOfferParams(
            info = info,
            subscriptions = subscriptionConfig.userOperatorSubscriptionsUseCase(),
            isSubscriptionDomain = subscriptionConfig.isSubscriptionDomain,
            subscriptionColorProvider = subscriptionConfig.subscriptionColorProvider,
            bookOffer = BookOffer.None
        )
        val openButtonState = OpenButtonState.None

        // Every field is filled here so that the blurred path returns a whole model. isListenCase
        // is true only for a book with no audio form while the configuration reports listen mode.
        val stub = ArtContent(
            bookInfo = info,
            cover = cover,
            rating = rating,
            artNaming = artNaming,
            bookType = bookType,
            isDraftRebrandingEnabled = isDraftRebrandingEnabled,
            marketingLabel = marketingLabel,
            priceOfferParams = stubPriceOfferParams,
            favorite = Favorite(value = false, isVisibleInCard = false),
            bookReading = bookReadingMapper.map(
                info = info
            ),
            biblioStatus = null,
            bookLoading = BookLoading.None,
            preorder = null,
            podcast = podcastMapper.map(info),
            isListenCase = !info.isAnyAudio && appConfigurationProvider.appConfiguration.isListen(),
            tripleDot = null,
            openButtonState = openButtonState,
            tilesActionScreen = screen,
            currentFolderId = currentFolderId,
            shouldBlurAndLimitAccess = blurCover,
            chaptersCount = info.chaptersCount(resourceProvider = resourceProvider),
            artLanguage = artLanguageMapper.map(info),
            openAudioFragmentButtonState = OpenAudioFragmentButtonState.None,
            bookTypeUiModel = tilesBookTypeToUiModelMapper.map(info)
        )
        // blurred adult content is shown with the basic data only
        if (blurCover) return stub

        // Built again rather than patched, because the real offer from BookOfferMapper goes into
        // the constructor. It stays null in read-free mode, just as in the stub.
        val priceOfferParams = if (appConfigurationProvider.appConfiguration.isReadFree()) null
        else PriceOfferParams(
            info = info,
            subscriptions = subscriptionConfig.userOperatorSubscriptionsUseCase(),
            isSubscriptionDomain = subscriptionConfig.isSubscriptionDomain,
            subscriptionColorProvider = subscriptionConfig.subscriptionColorProvider,
            bookOffer = bookOfferMapper.map(info)
        )
        // The value follows the postponed flag; visibility depends on screen, ownership, library
        // issue and whether the item is a podcast.
        val favoriteState = Favorite(
            value = info.isPostponed,
            isVisibleInCard = favoriteSupportProvider.isSupportFavorite(
                tilesActionScreen = screen,
                isOwnedByUser = info.isMine,
                isIssuedFromLibrary = info.isIssuedFromLibrary,
                artSupportFavorite = !info.isPodcast,
                isTextBookInAudio = isListenNonAudio(info)
            )
        )
        val biblioStatus = biblioStatusMapper.map(info = info)
        // The loading state, like favorite support and the actions below, is told whether this is
        // a text book shown in the listen configuration.
        val bookLoadState =
            bookLoadingMapper.map(info = info, isTextBookInAudio = isListenNonAudio(info))

        // The created actions fill the tripleDot slot of the model.
        val menuId =
            tilesActionsCreator.createTilesActions(
                book = info,
                screen = screen,
                isTextBookInAudio = isListenNonAudio(info)
            )
        val buttonState = openButtonStateMapper.map(
            bookInfo = info,
            tilesActionScreen = screen
        )
        val loadAudioFragmentButtonState = openAudioFragmentMapper.map(info)
        // copy keeps the stub's cover, rating, naming, type and other basic fields, and replaces
        // only the seven placeholders computed above.
        return stub.copy(
            priceOfferParams = priceOfferParams,
            favorite = favoriteState,
            biblioStatus = biblioStatus,
            bookLoading = bookLoadState,
            tripleDot = menuId,
            openButtonState = buttonState,
            openAudioFragmentButtonState = loadAudioFragmentButtonState
        )
    }

    /**
     * Compares the configuration with AppConfiguration.Listen by equality. For example, a text
     * book in Listen gives true, while an audiobook, or any book in another configuration, gives
     * false.
     */
    private fun isListenNonAudio(it: BookInfoDomain) = appConfigurationProvider.appConfiguration ==
            AppConfiguration.Listen && !it.isAnyAudio
}
