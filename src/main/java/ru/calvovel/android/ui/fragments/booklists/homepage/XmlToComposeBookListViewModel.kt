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

    private companion object {
        /**
         * Both litres subscription variants use this id together with the text type "0", so
         * PriceOfferParams sees a litres subscription.
         */
        const val LITRES_SUBSCRIPTION_ID = 1L

        const val SUBSCRIPTION_TYPE_TEXT = "0"

        fun ArtContent.withTitle(title: String): ArtContent = copy(
            artNaming = artNaming.copy(title = title),
        )

        /**
         * bookId is written through the MiniBookDomain copy, so the returned ArtContent always
         * carries a MiniBookDomain as its bookInfo.
         */
        fun ArtContent.withBookId(bookId: Long): ArtContent = copy(
            bookInfo = bookInfo.castToMiniBookDomain().copy(bookId = bookId),
        )

        /**
         * The default isSubscriptionDomain is read from the model's subscriptionConfig when the
         * call is made. Only the "мобильная подписка без цены" variant overrides it, with false.
         */
        fun ArtContent.withPriceOffer(
            model: XmlToComposeBookListViewModel,
            title: String,
            offer: BookOffer = BookOffer.None,
            subs: List<OperatorSubscription>? = null,
            isSubscriptionDomain: Boolean = model.subscriptionConfig.isSubscriptionDomain,
            updateBookInfo: MiniBookDomain.() -> MiniBookDomain = {
                copy(price = 199f, fullPrice = 199f)
            },
        ): ArtContent {
            // Ценовые поля сбрасываются к базовому состоянию, затем применяется вариант
            val updatedBookInfo = bookInfo.castToMiniBookDomain().copy(
                isMyBook = false,
                price = 199f,
                fullPrice = 199f,
                isPreorder = false,
                preorderDate = null,
                availableFrom = null,
                availability = 1,
                promoPrice = null,
                discountPercent = 0,
                isFree = false,
                inAppPrice = 199f,
                inAppBasePrice = 199f,
                inAppDiscountPercent = 0,
                isBelverexExclusive = false,
                isInSubscription = false,
                subscriptionPrice = null,
                subscriptionFullPrice = null,
                prices = emptyList(),
            ).updateBookInfo()
            // The same updatedBookInfo goes into both bookInfo and PriceOfferParams, so the tile's
            // book data and the data the price offer is computed from cannot disagree.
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

    @Suppress("LongMethod")
    private fun buildStateVariants(baseContent: ArtContent): List<ArtContent> {
        val variants = mutableListOf<ArtContent>()
        variants += baseContent

        // Every variant is copied from the unchanged base, never from a previous variant, so the
        // states do not accumulate.
        val li = baseContent

        // Favorite
        variants += li.copy(favorite = Favorite(isFavorite = true, needShow = true))
            .withTitle("Избранное")

        variants += li.copy(favorite = Favorite(isFavorite = false, needShow = true))
            .withTitle("Не в избранном")

        // Reading — Progress / Finished
        variants += li.copy(
            reading = BookReading.Progress(isWebtoon = true, progress = 42f, percentRead = "42%")
        ).withTitle("Читается — 42%")

        variants += li.copy(
            reading = BookReading.Finished(isWebtoon = true, text = "Прочитано")
        ).withTitle("Прочитано")

        // Loading
        variants += li.copy(loading = BookLoading.NotLoaded).withTitle("Загрузка: не загружено")
        variants += li.copy(loading = BookLoading.Progress(progress = 60)).withTitle("Загрузка — 60%")
        // A null progress stands for the indeterminate loading state, as opposed to a fixed 60.
        variants += li.copy(loading = BookLoading.Progress(progress = null))
            .withTitle("Загрузка — неопределённый прогресс")
        variants += li.copy(loading = BookLoading.Completed).withTitle("Загружено")

        // Marketing labels — NEW, SALES_HIT, EXCLUSIVE
        variants += li.copy(marketingLabel = MarketingLabel.NEW).withTitle("Лейбл NEW")
        variants += li.copy(marketingLabel = MarketingLabel.SALES_HIT).withTitle("Лейбл SALES_HIT")
        variants += li.copy(marketingLabel = MarketingLabel.EXCLUSIVE).withTitle("Лейбл EXCLUSIVE")

        // OpenButton — основные состояния
        variants += li.copy(openButton = OpenButtonState.Read).withTitle("Кнопка «Читать»")
        variants += li.copy(openButton = OpenButtonState.OpenSimilarArtsList).withTitle("Кнопка «Похожие»")

        // Preorder
        variants += li.copy(preorder = Preorder(text = "Скоро в продаже"))
            .withTitle("Предзаказ")

        // BiblioStatus — BookIssued / BookReturned / BookRequested / BookDeclined
        variants += li.copy(biblioStatus = BiblioStatus.BookIssued(text = "Выдана"))
            .withTitle("Библиотека: выдана")

        variants += li.copy(biblioStatus = BiblioStatus.BookReturned(text = "Возвращена"))
            .withTitle("Библиотека: возвращена")

        variants += li.copy(
            biblioStatus = BiblioStatus.BookRequested(text = "Запрошена", description = "https://books.example")
        ).withTitle("Библиотека: запрошена")

        variants += li.copy(
            biblioStatus = BiblioStatus.BookDeclined(text = "Отклонена", description = "https://books.example")
        ).withTitle("Библиотека: отклонена")

        // Rating — значения и отсутствие
        variants += li.copy(rating = Rating(value = "4.5", countOfValues = "1 200", 4.5f, 1200))
            .withTitle("Рейтинг 4.5")

        // Rating 0 with 0 votes covers the tile with no ratings.
        variants += li.copy(rating = Rating(value = "0", countOfValues = "0", 0f, 0))
            .withTitle("Рейтинг без оценок")

        // Locked
        variants += li.copy(isLocked = true).withTitle("Ограничение доступа")

        // Cover — серия / тройная / блюр / загруженная
        variants += li.copy(
            cover = li.cover.copy(seriesNumber = 3)
        ).withTitle("Номер в серии: 3")

        variants += li.copy(
            cover = li.cover.copy(isTriple = true)
        ).withTitle("Тройная обложка")

        variants += li.copy(
            cover = li.cover.copy(isBlurred = true)
        ).withTitle("Обложка с блюром")

        variants += li.copy(
            cover = li.cover.copy(isLoaded = true)
        ).withTitle("Обложка загруженной книги")

        // TripleDot
        val triple = li.copy(
            tripleDot = TripleDot.Data(
                actions = listOf(
                    TripleDotAction(text = "Прочитано", action = TilesActionType.SET_READ_STATUS),
                    TripleDotAction(text = "Скачать", action = TilesActionType.DOWNLOAD),
                    TripleDotAction(text = "Удалить", action = TilesActionType.DELETE),
                ),
            ),
        ).withTitle("Троеточие с действиями")
        variants += triple

        // Language
        val enMini = li.bookInfo.castToMiniBookDomain().copy(lang = "en")
        artLanguageMapper.map(enMini)?.let {
            variants += li.copy(bookInfo = enMini, language = it).withTitle("Язык (флаг)")
        }

        // PriceOffer
        variants += li.withPriceOffer(model = this@XmlToComposeBookListViewModel, title = "Цена: обычная")
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: бесплатно",
            updateBookInfo = { copy(price = 0f, fullPrice = 0f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: со скидкой",
            updateBookInfo = { copy(price = 99f, fullPrice = 199f) },
        )
        // This variant equals "со скидкой" except that discountPercent is set explicitly. The
        // reset already sets it to 0, so the two variants produce the same book data.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: скидка без процента",
            updateBookInfo = { copy(price = 99f, fullPrice = 199f, discountPercent = 0) },
        )
        // This uses isPreorder only; preorderDate and availableFrom stay null from the reset.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: скоро в продаже",
            updateBookInfo = { copy(isPreorder = true, price = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: недоступна",
            updateBookInfo = { copy(isBuyAvailable = false, price = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: эксклюзив абонемента",
            updateBookInfo = { copy(isPreorder = true, isBuyAvailable = false, price = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: активная подписка Книгочей",
            subs = listOf(
                OperatorSubscription(
                    id = LITRES_SUBSCRIPTION_ID,
                    null,
                    operator = "litres",
                    null,
                    1,
                    type = SUBSCRIPTION_TYPE_TEXT,
                    activeTill = Long.MAX_VALUE,
                )
            ),
            updateBookInfo = { copy(price = 199f, fullPrice = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: подписка Книгочей (grace)",
            subs = listOf(
                OperatorSubscription(
                    id = LITRES_SUBSCRIPTION_ID,
                    null,
                    operator = "litres",
                    null,
                    0,
                    type = "0",
                    activeTill = Long.MAX_VALUE,
                )
            ),
            updateBookInfo = { copy(price = 199f, fullPrice = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: grace без цены",
            subs = listOf(OperatorSubscription(id = LITRES_SUBSCRIPTION_ID, null, operator = "litres", null, 0, type = "0", activeTill = Long.MAX_VALUE)),
            updateBookInfo = { copy(price = 0f, fullPrice = 0f) },
        )
        // Subscription variants with an empty list rely on isSubscriptionDomain from the config,
        // while they still show no user subscription.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской",
            subs = emptyList(),
            updateBookInfo = { copy(price = 199f, fullPrice = 199f) },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской и скидкой",
            subs = emptyList(),
            updateBookInfo = { copy(price = 99f, fullPrice = 199f, discountPercent = 50) },
        )
        // The discountPercent of 0 is kept even though price and fullPrice differ (99 against
        // 1219), so the discount is shown without a percentage.
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: с подпиской и скидкой без процента",
            subs = emptyList(),
            updateBookInfo = {
                copy(price = 99f, fullPrice = 1219f, discountPercent = 0, isBuyAvailable = true)
            },
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: мобильная подписка",
            updateBookInfo = { copy(price = 199f, fullPrice = 199f) },
            subs = listOf(
                OperatorSubscription(
                    id = 113L,
                    null,
                    operator = "megafon",
                    null,
                    1,
                    type = "0",
                    activeTill = Long.MAX_VALUE,
                )
            ),
        )
        variants += li.withPriceOffer(
            model = this@XmlToComposeBookListViewModel,
            title = "Цена: мобильная подписка без цены",
            subs = listOf(OperatorSubscription(id = 113L, null, operator = "megafon", null, 1, type = "0", activeTill = Long.MAX_VALUE)),
            updateBookInfo = { copy(price = 0f, fullPrice = 0f) },
            isSubscriptionDomain = false,
        )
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

        return variants
    }

    override suspend fun mapBookInfo(books: List<BookInfoDomain>?): List<ArtContent> {
        // The base mapping runs first, so every synthetic variant is built on a real mapped tile
        // and keeps its cover, naming and other fields apart from the ones each copy overrides.
        val baseContent = super.mapBookInfo(books)
        // Exactly one branch of the when applies per book, in the order written: a webtoon flag
        // wins over podcast flags, podcasts win over draft types, drafts win over audio, and only
        // books that match none of these get the full generic set from buildStateVariants.
        // Reordering the branches changes which set a book that matches several conditions
        // receives.
        val withState = baseContent.flatMap { item ->
            val bookInfo = item.bookInfo
            when {
                bookInfo.isWebtoon -> {
                    val list = mutableListOf<ArtContent>()
                    // The unmodified item stays first in each branch so the real tile is always
                    // shown ahead of its synthetic states.
                    list += item
                    list +=
                        item.copy(
                            reading = BookReading.Progress(
                                isWebtoon = true,
                                progress = 55f,
                                percentRead = "55%",
                                extraData = RemainingContentExtraData.Webtoon(text = "осталось 5 глав")
                            ),
                        ).withTitle("Вебтун: читается — осталось глав")
                    list += item.copy(
                        chaptersCount = ChaptersCount(text = "128 глав"),
                    ).withTitle("Вебтун: глав — 128")
                    list += item.copy(
                        reading = BookReading.Finished(
                            isWebtoon = true,
                            text = "Прочитано",
                        ),
                    ).withTitle("Вебтун: прочитан")

                    list
                }

                bookInfo.isPodcast -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        podcast = Podcast.Collection(author = "Иван Иванов", episodeCount = 12)
                    ).withTitle("Подкаст: сборник, 12 эпизодов")
                    list += item.copy(
                        podcast = Podcast.Collection(author = null, episodeCount = null)
                    ).withTitle("Подкаст: сборник без данных")

                    list
                }

                bookInfo.isPodcastEpisode -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        podcast = Podcast.Episode(author = "Иван Иванов", date = "01.01.2026")
                    ).withTitle("Подкаст: эпизод")
                    list += item.copy(
                        podcast = Podcast.Episode(author = null, date = null)
                    ).withTitle("Подкаст: эпизод без данных")

                    list
                }

                item.bookType == BookType.TEXT_DRAFT || item.bookType == BookType.AUDIO_DRAFT -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    // Drafts get only one extra price variant, free at 0/0, built through
                    // withPriceOffer so their price fields are reset as well.
                    list += item.withPriceOffer(
                        model = this@XmlToComposeBookListViewModel,
                        title = "Черновик: бесплатный",
                        updateBookInfo = { copy(price = 0f, fullPrice = 0f) },
                    )

                    list
                }

                item.isAudio() -> {
                    val list = mutableListOf<ArtContent>()
                    list += item
                    list += item.copy(
                        reading = BookReading.Progress(
                            isWebtoon = false,
                            progress = 30f,
                            percentRead = "30%",
                            extraData = RemainingContentExtraData.Audio(text = "осталось 2 ч 15 мин")
                        ),
                    ).withTitle("Аудио: слушается — 30%")
                    list += item.copy(
                        reading = BookReading.Finished(
                            isWebtoon = false,
                            text = "Прослушано",
                        ),
                    ).withTitle("Аудио: прослушано")
                    list += item.copy(
                        openButton = OpenButtonState.Listen,
                    ).withTitle("Аудио: кнопка «Слушать»")
                    list += item.copy(
                        openAudioFragmentButton = OpenAudioFragmentButtonState.Playing,
                    ).withTitle("Аудио: играет")
                    list += item.copy(
                        openAudioFragmentButton = OpenAudioFragmentButtonState.Paused,
                    ).withTitle("Аудио: пауза")
                    list += item.copy(
                        openAudioFragmentButton = OpenAudioFragmentButtonState.Loading,
                    ).withTitle("Аудио: загрузка")
                    list += item.copy(
                        audioCaseLabel = true,
                    ).withTitle("Аудио: кейс прослушивания")

                    list
                }
                else -> buildStateVariants(item)
            }
        }

        // Каждый вариант разворачивается в двух экземплярах: id = position и id = -position (позиция с 1).
        return withState.flatMapIndexed { index, item ->
            val position = index + 1L
            // Every variant is emitted twice, so with N variants the list holds 2N items; for
            // index 0 the ids are 1 and -1, for index 2 they are 3 and -3. Positions start at 1,
            // so no id is ever 0 and no positive id can equal a negative one, keeping all 2N ids
            // distinct whatever ids the source books had.
            listOf(item.withBookId(position), item.withBookId(-position))
        }
    }
}
