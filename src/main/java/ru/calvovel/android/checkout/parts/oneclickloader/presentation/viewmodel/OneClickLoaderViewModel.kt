/*
 * Drives a one-click purchase screen with a countdown. On construction it logs an open event and
 * starts a coroutine that loads the book. If no book comes back, it emits a full-checkout event
 * and stays in Loading. Otherwise it publishes a Reserve state each second, then a Waiting state,
 * then a CountdownFinished event. Price text, card mask and payment system are computed once from
 * args and copied into every loaded state. Navigation events are queued in a buffered channel and
 * exposed as a flow.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.core.presentation.navigation.UserNavigateAction
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs
import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat
import ru.calvovel.android.purchases.analytics.OneClickLoaderAnalyticsParams
import ru.calvovel.android.purchases.analytics.PurchaseAnalytics
import ru.calvovel.android.purchases.common.formatRebillMaskShort
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

/**
 * The loop shows secondsLeft 5, 4, 3, 2, 1, holding each for one tick, so Waiting appears about
 * five seconds after the book arrives.
 */
private const val COUNTDOWN_SECONDS = 5
private const val TICK_DELAY_MS = 1_000L

/**
 * ViewModel экрана «Одноклик с загрузкой».
 *
 * После открытия загружает книгу и запускает обратный отсчёт, по окончании которого
 * переходит в [OneClickLoaderUiState.Loaded.Waiting] и сообщает об этом событием.
 */
class OneClickLoaderViewModel(
    private val args: OneClickLoaderArgs,
    private val getBookUseCase: GetBookUseCase,
    getFormattedPriceWithDotUseCase: GetFormattedPriceWithDotUseCase,
    private val purchaseAnalytics: PurchaseAnalytics,
) : ViewModel() {

    private val formattedPrice = getFormattedPriceWithDotUseCase(args.price)

    /** Короткая маска карты; пустая строка, если карты нет. */
    private val rebillMask: String = args.rebill?.name?.let(::formatRebillMaskShort).orEmpty()

    /**
     * Without a rebill this falls back to OTHER, so loaded states always carry a payment system.
     */
    private val paymentSystem: PaymentSystemUiModel =
        args.rebill?.let { PaymentSystemUiModel.from(it) } ?: PaymentSystemUiModel.OTHER

    private val mutableUiState = MutableStateFlow<OneClickLoaderUiState>(OneClickLoaderUiState.Loading)
    val uiState: StateFlow<OneClickLoaderUiState> = mutableUiState.asStateFlow()

    /**
     * Events wait in the buffer until the screen collects; receiveAsFlow gives each event to a
     * single collector.
     */
    private val userActionChannel =
        Channel<UserNavigateAction.OneClickLoader>(Channel.BUFFERED)
    val userAction: Flow<UserNavigateAction.OneClickLoader> =
        userActionChannel.receiveAsFlow()

    /**
     * The open event is logged before the coroutine starts. The countdown belongs to
     * viewModelScope and is cancelled when the ViewModel is cleared.
     */
    init {
        purchaseAnalytics.oneClickOpened(analyticsParams())
        viewModelScope.launch {
            runReserveCountdown()
        }
    }

    private suspend fun runReserveCountdown() {
        // Если книга не пришла — уходим в полный checkout.
        val book = getBookUseCase.invoke(args.artId, RequestDataStrategy.CACHE_OR_NETWORK)
        // Authors are split on ", ", trimmed, and blanks are dropped. For example, "A, B, C, D"
        // shows "A, B" with remainingAuthorsCount 2. A single author gives 0 through
        // coerceAtLeast, and null authors give an empty shownAuthors.
        val bookUi = book?.let {
            val persons = it.authors.orEmpty()
                .split(", ")
                .map(String::trim)
                .filter(String::isNotEmpty)
            OneClickLoaderBookUiModel(
                cover = it.coverUrl,
                title = it.title,
                shownAuthors = persons.take(2).joinToString(", "),
                remainingAuthorsCount = (persons.size - 2).coerceAtLeast(0),
                format = if (it.isAnyAudio) OneClickLoaderFormat.AUDIO
                else OneClickLoaderFormat.TEXT,
            )
        }

        if (bookUi == null) {
            userActionChannel.send(
                UserNavigateAction.OneClickLoader.OpenFullCheckout(isInterruptedByUser = false),
            )
            return
        }

        // Each tick rebuilds the whole Reserve state, and only secondsLeft changes. The delay
        // comes after publishing, so the final value 1 stays visible for a full tick.
        for (countdownSeconds in COUNTDOWN_SECONDS downTo 1) {
            mutableUiState.value = OneClickLoaderUiState.Loaded.Reserve(
                priceText = formattedPrice,
                book = bookUi,
                earnedBonuses = args.earnedBonuses,
                availableBonuses = args.availableBonuses,
                rebillMask = rebillMask,
                paymentSystem = paymentSystem,
                secondsLeft = countdownSeconds,
            )
            delay(TICK_DELAY_MS)
        }
        // The title is picked at random on each run, so two screens can differ.
        mutableUiState.value = OneClickLoaderUiState.Loaded.Waiting(
            priceText = formattedPrice,
            book = bookUi,
            earnedBonuses = args.earnedBonuses,
            availableBonuses = args.availableBonuses,
            rebillMask = rebillMask,
            paymentSystem = paymentSystem,
            title = WaitingTitle.entries.random(),
        )
        // The state is assigned before this send, so a collector reacting to the event already
        // finds Waiting in uiState.
        userActionChannel.send(UserNavigateAction.OneClickLoader.CountdownFinished)
    }

    /**
     * hasBonuses is true only when availableBonuses is positive.
     */
    fun analyticsParams() = OneClickLoaderAnalyticsParams(
        artId = args.artId,
        sourceInternal = args.sourceInternal,
        hasBonuses = args.availableBonuses > 0,
    )

    /**
     * The countdown coroutine is not cancelled here; this only logs the click and queues the event
     * without suspending.
     */
    fun onChangePaymentClick() {
        purchaseAnalytics.oneClickChangeRebillClick(analyticsParams())
        userActionChannel.trySend(
            UserNavigateAction.OneClickLoader.OpenFullCheckout(isInterruptedByUser = true),
        )
    }

    /**
     * This sends the same interrupted-by-user checkout event as onChangePaymentClick; only the
     * analytics call differs.
     */
    fun onSpendBonusesClick() {
        purchaseAnalytics.oneClickPayBonusesClick(analyticsParams())
        userActionChannel.trySend(
            UserNavigateAction.OneClickLoader.OpenFullCheckout(isInterruptedByUser = true),
        )
    }
}
