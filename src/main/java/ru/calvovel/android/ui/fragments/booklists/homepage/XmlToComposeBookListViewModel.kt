/*
 * Expands the tiles produced by the base list view model into many copies, each with one hand-set
 * tile state and a title naming that state. mapBookInfo first lets the parent map the loaded
 * books. It then picks a set of variants for each tile by book kind: webtoon, podcast, podcast
 * episode, draft, audio, or the generic set from buildStateVariants. Price variants go through
 * withPriceOffer, which resets the price fields of the book info and rebuilds PriceOfferParams
 * from the result. Finally every resulting tile is emitted twice, with a positive and a negative
 * id derived from its position.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.pricemapper.models.BookOffer
import ru.calvovel.android.pricemapper.models.PriceOfferParams
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.tiles.viewholder.model.BiblioStatus
import ru.calvovel.android.tiles.viewholder.model.BookLoading
import ru.calvovel.android.tiles.viewholder.model.BookReading
import ru.calvovel.android.tiles.viewholder.model.ChaptersCount
import ru.calvovel.android.tiles.viewholder.model.Favorite
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel
import ru.calvovel.android.tiles.viewholder.model.OpenAudioFragmentButtonState
import ru.calvovel.android.tiles.viewholder.model.OpenButtonState
import ru.calvovel.android.tiles.viewholder.model.Podcast
import ru.calvovel.android.tiles.viewholder.model.Preorder
import ru.calvovel.android.tiles.viewholder.model.Rating
import ru.calvovel.android.tiles.viewholder.model.RemainingContentExtraData
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.tiles.viewholder.model.TripleDot
import ru.calvovel.android.tiles.viewholder.model.TripleDotAction
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Расширяет [BooksListFoundationViewModel] и в [mapBookInfo]
 * добавляет синтетические [ArtContent], покрывающие комбинации
 * состояний тайлов.
 */
@Suppress("LongParameterList", "CognitiveComplexMethod")
class XmlToComposeBookListViewModel(
    url: ArtListUrlData?,
    contentType: ListContentType? = null,
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    private val subscriptionConfig: SubscriptionConfig,
    private val resourceProvider: ResourceProvider,
    private val artLanguageMapper: ArtLanguageMapper,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator,
) : BooksListFoundationViewModel(
    url = url,
    contentType = contentType,
    loadArtListByUrlUseCase = loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase = loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase = subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase = subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase = refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase = hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase = refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository = artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase = getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase = isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase = getStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler = artListViewAnalyticsHandler,
    savedStateHandle = savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase = sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider = applicationScopeProvider,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator = listWithExtraItemsInBetweenTilesCreator,
    appNavigator = appNavigator,
) {

    // Helpers here are extensions on ArtContent that return modified copies and never change the
    // receiver. Every variant can therefore start from the same base tile.
    private companion object {
        /**
         * Id given to the OperatorSubscription entries built in the three variants at the start of
         * the subscription section of buildStateVariants.
         */
        const val LITRES_SUBSCRIPTION_ID = 1L

        /**
         * Type of the subscription in the first of those variants. The other variants pass the
         * literal "0" directly, so changing this constant affects only that one variant.
         */
        const val SUBSCRIPTION_TYPE_TEXT = "0"

        /**
         * Replaces only the title inside artNaming and keeps every other field. The tile shows
         * which state the variant demonstrates, while the cover, price and book data stay those of
         * the base tile.
         */
        fun ArtContent.withTitle(title: String): ArtContent = copy(
            artNaming = artNaming.copy(title = title),
        )

        /**
         * The result's bookInfo is always a MiniBookDomain with hubId replaced, whatever concrete
         * BookInfoDomain the tile held before. Only the hubId is changed.
         */
        fun ArtContent.withBookId(bookId: Long): ArtContent = copy(
            bookInfo = bookInfo.castToMiniBookDomain().copy(hubId = bookId),
        )

        /**
         * Builds a price variant in two steps. The price-related fields are first forced to one
         * fixed baseline: not purchased, available, no discount, no preorder, no offers. Then
         * updateBookInfo applies the variant on top of that baseline. Passing updateBookInfo
         * replaces the default lambda, so any field the lambda leaves alone keeps its baseline
         * value. When subs is null, the user's subscriptions come from the config use case at call
         * time. isSubscriptionDomain defaults to the config value.
         */
        fun ArtContent.withPriceOffer(
            model: XmlToComposeBookListViewModel,
            title: String,
            offer: BookOffer = BookOffer.None,
            subs: List<OperatorSubscription>? = null,
            isSubscriptionDomain: Boolean = model.subscriptionConfig.isSubscriptionDomain,
            updateBookInfo: MiniBookDomain.() -> MiniBookDomain = {
                copy(bookPrice = 199f, bookBasePrice = 199f)
            },
        ): ArtContent {
            // Ценовые поля сбрасываются к базовому состоянию, затем применяется вариант
            val updatedBookInfo = bookInfo.castToMiniBookDomain().copy(
                isPurchased = false,
                bookPrice = 199f,
                bookBasePrice = 199f,
                canPreorder = false,
                availableDate = null,
                available = 1,
                discountPrice = null,
                discountPercent = 0,
                isFree = false,
                bookInAppPrice = 199f,
                inAppBasePrice = 199f,
                belverexExclusive = 0,
                isAvailableWithSubscription = false,
                offerIds = emptyList(),
            ).updateBookInfo()
            // The same updatedBookInfo feeds both bookInfo and PriceOfferParams.info, so the tile
            // and its price block show one consistent book. The title is set in the same copy.
            return copy(
                bookInfo = updatedBookInfo,
                priceOfferParams = PriceOfferParams(
                    info = updatedBookInfo,
                    subscriptions = subs ?: model.subscriptionConfig.userOperatorSubscriptionsUseCase(),
                    isSubscriptionDomain = isSubscriptionDomain,
                    subscriptionColorProvider = model.subscriptionConfig.subscriptionColorProvider,
                    bookOffer = offer,
                ),
                artNaming = artNaming.copy(title = title),
            )
        }
    }

    // Returns the base tile followed by one copy per state. Each copy is derived from baseContent
    // and changes one aspect, so states never stack across variants. The order of additions is the
    // display order.
    @Suppress("LongMethod")
    private fun buildStateVariants(baseContent: ArtContent): List<ArtContent> {
        // Mutable list filled in order. The method returns it after the last price variant.
        val variants = mutableListOf<ArtContent>()
        // The untouched tile comes first, as a reference for the variants that follow.
        variants += baseContent

        // Every variant below is copied from this same base, never from the previous variant.
        val li = baseContent

        // Favorite
        variants += li.copy(favorite = Favorite(value = true, isVisibleInCard = true))
            .withTitle("Избранное")

        // Both favorite variants are visible in the card and differ only in the value, so the
        // filled and empty markers can be compared side by side.
        variants += li.copy(favorite = Favorite(value = false, isVisibleInCard = true))
            .withTitle("Не в избранном")

        // Reading — Progress / Finished
        variants += li.copy(
            bookReading = BookReading.Progress(isTextBook = true, percentageValue = 42f, percentageString = "42%")
        ).withTitle("Читается — 42%")

        variants += li.copy(
            bookReading = BookReading.Finished(isTextBook = true, text = "Прочитано")
        ).withTitle("Прочитано")

        // Loading
        variants += li.copy(bookLoading = BookLoading.NotLoaded).withTitle("Загрузка: не загружено")
        // An explicit percentage shows measurable progress.
        variants += li.copy(bookLoading = BookLoading.Progress(percentage = 60)).withTitle("Загрузка — 60%")
        // A null percentage is the variant for loading without a known amount.
        variants += li.copy(bookLoading = BookLoading.Progress(percentage = null))
            .withTitle("Загрузка — неопределённый прогресс")
        variants += li.copy(bookLoading = BookLoading.Completed).withTitle("Загружено")

        // Marketing labels — NEW, SALES_HIT, EXCLUSIVE
        variants += li.copy(marketingLabel = MarketingLabel.NEW).withTitle("Лейбл NEW")
        variants += li.copy(marketingLabel = MarketingLabel.SALES_HIT).withTitle("Лейбл SALES_HIT")
        variants += li.copy(marketingLabel = MarketingLabel.EXCLUSIVE).withTitle("Лейбл EXCLUSIVE")

        // OpenButton — основные состояния
        variants += li.copy(openButtonState = OpenButtonState.Read).withTitle("Кнопка «Читать»")
        variants += li.copy(openButtonState = OpenButtonState.OpenSimilarArtsList).withTitle("Кнопка «Похожие»")

        // Preorder
        variants += li.copy(preorder = Preorder(text = "Скоро в продаже"))
            .withTitle("Предзаказ")

        // BiblioStatus — BookIssued / BookReturned / BookRequested / BookDeclined
        variants += li.copy(biblioStatus = BiblioStatus.BookIssued(text = "Выдана"))
            .withTitle("Библиотека: выдана")

        // Returned and issued statuses carry only text. The requested and declined statuses below
        // also take a link.
        variants += li.copy(biblioStatus = BiblioStatus.BookReturned(text = "Возвращена"))
            .withTitle("Библиотека: возвращена")

        variants += li.copy(
            biblioStatus = BiblioStatus.BookRequested(text = "Запрошена", link = "https://books.example")
        ).withTitle("Библиотека: запрошена")

        variants += li.copy(
            biblioStatus = BiblioStatus.BookDeclined(text = "Отклонена", link = "https://books.example")
        ).withTitle("Библиотека: отклонена")

        // Rating — значения и отсутствие
        variants += li.copy(rating = Rating(formattedRatingAverage = "4.5", formattedCount = "1 200", 4.5f, 1200))
            .withTitle("Рейтинг 4.5")

        // Zero average with zero count, so the tile can be checked with a rating that has no
        // votes.
        variants += li.copy(rating = Rating(formattedRatingAverage = "0", formattedCount = "0", 0f, 0))
            .withTitle("Рейтинг без оценок")

        // Locked
        variants += li.copy(shouldBlurAndLimitAccess = true).withTitle("Ограничение доступа")

        // Cover — серия / тройная / блюр / загруженная
        variants += li.copy(
            cover = li.cover.copy(seriesNumber = 3)
        ).withTitle("Номер в серии: 3")

        // Each cover flag is set alone on a copy of the base cover, so the series number, triple
        // layout, blur and downloaded marker are each shown in isolation.
        variants += li.copy(
            cover = li.cover.copy(useTripleLayout = true)
        ).withTitle("Тройная обложка")

        variants += li.copy(
            cover = li.cover.copy(blurCover = true)
        ).withTitle("Обложка с блюром")

        variants += li.copy(
            cover = li.cover.copy(isDownloadedBook = true)
        ).withTitle("Обложка загруженной книги")

        // TripleDot
        val triple = li.copy(
            tripleDot = TripleDot.Data(
                actions = listOf(
                    TripleDotAction(label = "Прочитано", type = TilesActionType.SET_READ_STATUS),
                    TripleDotAction(label = "Скачать", type = TilesActionType.DOWNLOAD),
                    TripleDotAction(label = "Удалить", type = TilesActionType.DELETE),
                ),
            ),
        ).withTitle("Троеточие с действиями")
        // A single tile with three actions in the menu. The triple value is kept separately before
        // it is added to the list.
        variants += triple

        // Language
        val enMini = li.bookInfo.castToMiniBookDomain().copy(lang = "en")
        // The mapper may return null for the given book. In that case no language variant is
        // added, so the list length depends on the mapper. When a variant is added, its bookInfo
        // is replaced with the same enMini that produced the badge, so the two agree.
        artLanguageMapper.map(enMini)?.let {
            variants += li.copy(bookInfo = enMini, artLanguage = it).withTitle("Язык (флаг)")
        }

        // PriceOffer
        variants += li.withPriceOffer(model = this@XmlToComposeBookListViewModel, title = "Цена: обычная")
        // Only the two main prices drop to zero. isFree stays false and the in-app prices stay at
        // the baseline from the reset.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: бесплатно",
            updateBookInfo = { copy(bookPrice = 0f, bookBasePrice = 0f) },
        )
        // The discount comes from bookPrice being lower than bookBasePrice. For example, 99
        // against 199 while discountPercent stays at the baseline 0.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: со скидкой",
            updateBookInfo = { copy(bookPrice = 99f, bookBasePrice = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: скидка без процента",
            updateBookInfo = { copy(bookPrice = 99f, bookBasePrice = 199f, discountPercent = 0) },
        )
        // canPreorder is set while availableDate stays null from the reset.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: скоро в продаже",
            updateBookInfo = { copy(canPreorder = true, bookPrice = 199f) },
        )
        // available = 0 overrides the baseline of 1, and the rest of the price fields keep their
        // baseline values.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: недоступна",
            updateBookInfo = { copy(available = 0, bookPrice = 199f) },
        )
        // Combines preorder with the exclusive flag and availability with subscription on one
        // tile. The variant shows how these flags interact, not each flag alone.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: эксклюзив абонемента",
            updateBookInfo = {
                copy(
                    canPreorder = true,
                    bookPrice = 199f,
                    belverexExclusive = 1,
                    isAvailableWithSubscription = true,
                )
            },
        )
        // Passing subs explicitly skips the user's own subscriptions. validTill is Long.MAX_VALUE,
        // so the subscription's expiry time is never reached.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: активная подписка Книгочей",
            subs = listOf(
                OperatorSubscription(
                    id = LITRES_SUBSCRIPTION_ID,
                    null,
                    subscriptionPartner = "litres",
                    null,
                    1,
                    type = SUBSCRIPTION_TYPE_TEXT,
                    validTill = Long.MAX_VALUE,
                )
            ),
            updateBookInfo = { copy(bookPrice = 199f, bookBasePrice = 199f) },
        )
        // Same subscription as the previous variant except for the fifth positional argument, 0
        // here instead of 1, with the same prices.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: подписка Книгочей (grace)",
            subs = listOf(
                OperatorSubscription(
                    id = LITRES_SUBSCRIPTION_ID,
                    null,
                    subscriptionPartner = "litres",
                    null,
                    0,
                    type = "0",
                    validTill = Long.MAX_VALUE,
                )
            ),
            updateBookInfo = { copy(bookPrice = 199f, bookBasePrice = 199f) },
        )
        // Same subscription as the previous variant, but with both prices at zero.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: grace без цены",
            subs = listOf(OperatorSubscription(id = LITRES_SUBSCRIPTION_ID, null, subscriptionPartner = "litres", null, 0, type = "0", validTill = Long.MAX_VALUE)),
            updateBookInfo = { copy(bookPrice = 0f, bookBasePrice = 0f) },
        )
        // An empty list is non-null, so the fallback to the user's subscriptions is not taken. The
        // price block gets no subscriptions at all.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской",
            subs = emptyList(),
            updateBookInfo = { copy(bookPrice = 199f, bookBasePrice = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской и скидкой",
            subs = emptyList(),
            updateBookInfo = { copy(bookPrice = 99f, bookBasePrice = 199f, discountPercent = 50) },
        )
        // bookBasePrice is raised to 1219 while bookPrice is 99 and discountPercent is 0.
        // available = 1 matches the baseline.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской и скидкой без процента",
            subs = emptyList(),
            updateBookInfo = {
                copy(bookPrice = 99f, bookBasePrice = 1219f, discountPercent = 0, available = 1)
            },
        )
        // A subscription from a different partner with its own id. It still uses the default
        // isSubscriptionDomain from the config.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: мобильная подписка",
            updateBookInfo = { copy(bookPrice = 199f, bookBasePrice = 199f) },
            subs = listOf(
                OperatorSubscription(
                    id = 113L,
                    null,
                    subscriptionPartner = "megafon",
                    null,
                    1,
                    type = "0",
                    validTill = Long.MAX_VALUE,
                )
            ),
        )
        // Same subscription data as the previous variant, but isSubscriptionDomain is forced to
        // false and the prices are zero. The config value is not used here.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: мобильная подписка без цены",
            subs = listOf(OperatorSubscription(id = 113L, null, subscriptionPartner = "megafon", null, 1, type = "0", validTill = Long.MAX_VALUE)),
            updateBookInfo = { copy(bookPrice = 0f, bookBasePrice = 0f) },
            isSubscriptionDomain = false,
        )
        // The offer text comes from string resources. No updateBookInfo is passed, so the default
        // lambda keeps both prices at 199.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "BookOffer: Gift",
            offer = BookOffer.Gift(resourceProvider.getString(ru.calvovel.android.audio.R.string.tiles_price_book_offer_gift)),
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "BookOffer: Take",
            offer = BookOffer.Take(resourceProvider.getString(ru.calvovel.android.audio.R.string.tiles_price_book_offer_take_me)),
        )

        // The returned list is the same mutable list the method built, typed as List.
        return variants
    }

    // Calls the parent mapping first, then replaces each tile with its variant group, and finally
    // doubles the result with ids derived from position. An empty list from the parent yields an
    // empty result.
    override suspend fun mapBookInfo(books: List<BookInfoDomain>?): List<ArtContent> {
        val baseContent = super.mapBookInfo(books)
        val withState = baseContent.flatMap { item ->
            val bookInfo = item.bookInfo
            // Branches are checked top to bottom and only the first match applies. A book that is
            // both a webtoon and audio, for example, gets only the webtoon variants.
            when {
                bookInfo.isWebtoon -> {
                    // Webtoon group: the original tile, reading progress with chapters left, a
                    // chapter count and finished.
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list +=
                        item.copy(
                            bookReading = BookReading.Progress(
                                isTextBook = true,
                                percentageValue = 55f,
                                percentageString = "55%",
                                leftString = RemainingContentExtraData.Webtoon(text = "осталось 5 глав")
                            ),
                        ).withTitle("Вебтун: читается — осталось глав")
                    list += item.copy(
                        chaptersCount = ChaptersCount(text = "128 глав"),
                    ).withTitle("Вебтун: глав — 128")
                    list += item.copy(
                        bookReading = BookReading.Finished(
                            isTextBook = true,
                            text = "Прочитано",
                        ),
                    ).withTitle("Вебтун: прочитан")

                    list
                }

                // Podcast collections get the original tile plus one variant with author and
                // episode count, and one with both null.
                bookInfo.isPodcast -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        podcast = Podcast.Collection(author = "Иван Иванов", numEpisodes = 12)
                    ).withTitle("Подкаст: сборник, 12 эпизодов")
                    list += item.copy(
                        podcast = Podcast.Collection(author = null, numEpisodes = null)
                    ).withTitle("Подкаст: сборник без данных")

                    list
                }

                // Episodes mirror the collection case, with a filled and an empty author and
                // release date.
                bookInfo.isPodcastEpisode -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        podcast = Podcast.Episode(author = "Иван Иванов", releaseDate = "01.01.2026")
                    ).withTitle("Подкаст: эпизод")
                    list += item.copy(
                        podcast = Podcast.Episode(author = null, releaseDate = null)
                    ).withTitle("Подкаст: эпизод без данных")

                    list
                }

                // Drafts are matched by bookType, not by a flag on bookInfo. They get the original
                // tile and one free price variant built through withPriceOffer.
                item.bookType == BookType.TEXT_DRAFT || item.bookType == BookType.AUDIO_DRAFT -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.withPriceOffer(
                        model = this@XmlToComposeBookListViewModel,
                        title = "Черновик: бесплатный",
                        updateBookInfo = { copy(bookPrice = 0f, bookBasePrice = 0f) },
                    )

                    list
                }

                // Reached only when none of the earlier branches matched. The progress and
                // finished states use isTextBook = false here, unlike the text variants.
                item.isAudio() -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        bookReading = BookReading.Progress(
                            isTextBook = false,
                            percentageValue = 30f,
                            percentageString = "30%",
                            leftString = RemainingContentExtraData.Audio(text = "осталось 2 ч 15 мин")
                        ),
                    ).withTitle("Аудио: слушается — 30%")
                    list += item.copy(
                        bookReading = BookReading.Finished(
                            isTextBook = false,
                            text = "Прослушано",
                        ),
                    ).withTitle("Аудио: прослушано")
                    list += item.copy(
                        openButtonState = OpenButtonState.Listen,
                    ).withTitle("Аудио: кнопка «Слушать»")
                    list += item.copy(
                        openAudioFragmentButtonState = OpenAudioFragmentButtonState.Playing,
                    ).withTitle("Аудио: играет")
                    list += item.copy(
                        openAudioFragmentButtonState = OpenAudioFragmentButtonState.Paused,
                    ).withTitle("Аудио: пауза")
                    list += item.copy(
                        openAudioFragmentButtonState = OpenAudioFragmentButtonState.Loading,
                    ).withTitle("Аудио: загрузка")
                    // isListenCase is set alone, without changing the open button or the reading
                    // state.
                    list += item.copy(
                        isListenCase = true,
                    ).withTitle("Аудио: кейс прослушивания")

                    list
                }
                else -> buildStateVariants(item)
            }
        }

        // Каждый вариант разворачивается в двух экземплярах: id = position и id = -position (позиция с 1).
        return withState.flatMapIndexed { index, item ->
            val position = index + 1L
            // Ids are assigned after all groups are flattened, so they follow the final order. For
            // example, three tiles in withState give six items with hubId 1, -1, 2, -2, 3, -3.
            // Each copy goes through withBookId, so every returned bookInfo is a MiniBookDomain.
            listOf(item.withBookId(position), item.withBookId(-position))
        }
    }
}
