/*
 * Drives a paywall for either one book or a book sequence: it loads prices on the IO dispatcher
 * into a state flow and turns buy and play taps into purchase or playback calls. The loading
 * variant of the state is picked from the paywall type, then replaced by a data state or Error.
 * Every buy or play action first emits CloseScreen on the events flow and then hands off to the
 * purchase provider or the audio player. All coroutines except playback run in viewModelScope, so
 * they are cancelled when the view model is cleared.
 */
package ru.calvovel.android.paywall.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.NonFatalType
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.paywall.R
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase

class PaywallViewModel(
    internal val paywallType: PaywallType,
    internal val appNavigator: AppNavigator,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val resourceProvider: ResourceProvider,
    private val ltCurrencyManager: LTCurrencyManager,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val getSequencePriceUseCase: GetSequencePriceUseCase,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider
): ViewModel() {

    /**
     * The when is an expression, so it must cover every PaywallType to compile, and the screen
     * starts in the loading state that matches its type.
     */
    internal val mutableUiState =
        MutableStateFlow<PaywallUiState>(
            when (paywallType) {
                is PaywallType.ArtPaywall -> PaywallUiState.ArtPaywallLoading
                is PaywallType.SequencePaywall -> PaywallUiState.SequencePaywallLoading
            }
        )
    /**
     * Read-only view of the state; only this view model's methods write mutableUiState.
     */
    val paywallUiState = mutableUiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<PaywallUiEvents>()
    val events = mutableEvents.asSharedFlow()

    init {
        // The first load accepts cached data; only reloadPaywallData forces the network.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadPaywallData(RequestDataStrategy.CACHE_OR_NETWORK)
        }
    }

    internal fun loadPaywallData(strategy: RequestDataStrategy) {
        // The loading work itself is the closure block, built from this view model and the chosen
        // strategy, run on the IO dispatcher.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = PaywallViewModelLoadPaywallDataClosure(this, strategy)
        )
    }

    internal suspend fun loadArtPaywallData(
        strategy: RequestDataStrategy,
        paywallType: PaywallType.ArtPaywall
    ) {
        // A null main book ends in Error plus a non-fatal report carrying the book id as text. The
        // linked audio book is always read with CACHE_OR_NETWORK, whatever strategy was passed,
        // and a null result just leaves both audio fields null.
        getDetailedCardBookInfoUseCase(paywallType.bookId, strategy)?.let { book ->
            val audioBook = book.alternativeAudioArtId?.let { alternativeAudioArtId ->
                getDetailedCardBookInfoUseCase(
                    alternativeAudioArtId.toLong(), RequestDataStrategy.CACHE_OR_NETWORK
                )
            }
            val startText = resourceProvider.getString(ru.calvovel.android.strings.R.string.buy_the_book_for)
            // The builder puts the localized start text in front of the formatted book price, and
            // the result is flattened to a plain String for the state.
            val priceString = paymentsUtilsKt.bookPriceTextBuilder
                .setPrice(book.price)
                .setStartText(startText)
                .build(null)
                .toString()
            // The audio book's hubId, not its lookup id, becomes alternativeAudioBookId.
            mutableUiState.value = PaywallUiState.ArtPaywallData(
                bookId = paywallType.bookId,
                mainArtCoverUrl = book.coverUrl,
                priceText = priceString,
                alternativeAudioBookId = audioBook?.hubId,
                alternativeAudioBookCover = audioBook?.coverUrl,
                isDraft = book.isDraft
            )
        } ?: run {
            mutableUiState.value = PaywallUiState.Error
            sendNonFatalUseCase.invoke(NonFatal.PaywallLoadFailure(paywallType.bookId.toString()))
        }
    }

    internal suspend fun loadSequencePaywallData(paywallType: PaywallType.SequencePaywall) {
        // A failed price lookup is reported with ERROR severity, while a lookup that succeeds but
        // has no price groups is reported further down with INFO severity; both show Error.
        when (val result = getSequencePriceUseCase(paywallType.sequenceId)) {
            is Either.Left -> {
                mutableUiState.value = PaywallUiState.Error
                sendNonFatalUseCase.invoke(
                    NonFatal.EmptySequencePrice(
                        paywallType.sequenceId,
                        NonFatalType.ERROR,
                        NonFatal.EmptySequencePrice.Source.PAYWALL_BOTTOM_SHEET
                    )
                )
            }
            is Either.Right -> {
                val data = result.value
                // One currency symbol is read per load and shared by both price cards.
                val currencySymbol = ltCurrencyManager.getCurrency().symbol
                val textBooksData = data.textArtsPrices?.let { textData ->
                    // The id is what the sale button reports, and buyTheSequence passes it on as the
                    // purchase book type: 1 for text books.
                    SequencePriceItemData(
                        id = 1,
                        artsCount = textData.artsCount,
                        booksType = 1,
                        fullPriceText = "${textData.fullPrice.toInt()} $currencySymbol",
                        finalPriceText = "${textData.finalPrice.toInt()} $currencySymbol",
                        discountPercentText = "-${textData.discountPercent.toInt()}%",
                        headerIconRes = R.drawable.text_books_price_icon,
                        headerStringRes = ru.calvovel.android.strings.R.plurals.text_books_count_in_price,
                        buttonStringRes = ru.calvovel.android.strings.R.plurals.buy_text_books
                    )
                }
                val audioBooksData = data.audioArtsPrices?.let { audioData ->
                    // Purchase book type 2 is audio books.
                    SequencePriceItemData(
                        id = 2,
                        artsCount = audioData.artsCount,
                        booksType = 2,
                        fullPriceText = "${audioData.fullPrice.toInt()} $currencySymbol",
                        finalPriceText = "${audioData.finalPrice.toInt()} $currencySymbol",
                        discountPercentText = "-${audioData.discountPercent.toInt()}%",
                        headerIconRes = R.drawable.audio_books_price_icon,
                        headerStringRes = ru.calvovel.android.strings.R.plurals.audio_books_count_in_price,
                        buttonStringRes = ru.calvovel.android.strings.R.plurals.buy_audiobooks
                    )
                }
                // Text prices come first, then audio, and null groups are skipped, so the list
                // holds zero, one or two cards.
                val sequencePaywallData = listOfNotNull(textBooksData, audioBooksData).toImmutableList()
                if (sequencePaywallData.isNotEmpty()) {
                    // The sequence name comes from the paywall type, not from the price response.
                    mutableUiState.value = PaywallUiState.SequencePaywallData(
                        sequenceId = paywallType.sequenceId,
                        sequenceName = paywallType.sequenceName,
                        prices = sequencePaywallData
                    )
                } else {
                    mutableUiState.value = PaywallUiState.Error
                    sendNonFatalUseCase.invoke(
                        NonFatal.EmptySequencePrice(
                            paywallType.sequenceId,
                            NonFatalType.INFO,
                            NonFatal.EmptySequencePrice.Source.PAYWALL_BOTTOM_SHEET
                        )
                    )
                }
            }
        }
    }

    /**
     * Suspends the caller until collectors have received the event.
     */
    internal suspend fun shootEvent(events: PaywallUiEvents) {
        mutableEvents.emit(events)
    }

    fun buyTheBook(bookId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The book is always fetched from the network before buying, so the purchase gets
            // current data rather than the paywall's cached copy.
            getDetailedCardBookInfoUseCase(bookId, RequestDataStrategy.FORCE_NETWORK)?.let { book ->
                shootEvent(PaywallUiEvents.CloseScreen)
                purchaseDependencyProvider.purchaseTheBook(
                    book,
                    null,
                    SourceInternalHistory(SourceInternal.UpSalePurchase, null)
                )
            } ?: run {
                // When the fetch fails, the screen stays open and shows Error, with no non-fatal
                // report, unlike the load paths.
                mutableUiState.value = PaywallUiState.Error
            }
        }
    }

    fun buyTheSequence(booksType: Int) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Buying a sequence from a book paywall does nothing; the smart cast works because
            // paywallType is a val.
            if (paywallType is PaywallType.SequencePaywall) {
                shootEvent(PaywallUiEvents.CloseScreen)
                // booksType is the id reported by the tapped price card, 1 for text books or 2 for
                // audio books.
                purchaseDependencyProvider.purchaseSequence(
                    bookType = booksType,
                    sequenceId = paywallType.sequenceId,
                    source = SourceInternal.Series
                )
            }
        }
    }

    fun playAudioFragment(matchedBookId: Long) {
        // Application scope keeps this job alive after CloseScreen leads to the view model being
        // cleared, which would cancel viewModelScope.
        applicationScopeProvider.getApplicationScope().launch(coroutineDispatcherProvider.io()) {
            // Unlike the buy paths, close is requested before any check, so the screen closes even
            // if playback later fails.
            shootEvent(PaywallUiEvents.CloseScreen)
            withContext(
                coroutineDispatcherProvider.ui(),
                PaywallViewModelPlayAudioFragmentClosure1x1(this@PaywallViewModel)
            )
            // Runs only after the ui-dispatcher block above returns, so that block's work is done
            // before playback starts.
            // The audio book's fragment is played and the player opened, as the user asked for it.
            playAudioBookScenario.invoke(matchedBookId,
                forFragment = true,
                openPlayer = true,
                sourceInternal = SourceInternal.UpSalePurchase
            )
        }
    }

    fun reloadPaywallData() {
        // A retry always skips the cache and goes through the same launch path as the first load.
        loadPaywallData(RequestDataStrategy.FORCE_NETWORK)
    }
}
