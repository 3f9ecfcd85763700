/*
 * Loads one paper book by its paper and art ids and turns it into a screen model with a buy-price
 * label, an author line, images and characteristics split over two columns. The init block starts
 * loading on the IO dispatcher and publishes the result through paperData, which stays null until
 * loading ends and remains null if the book is not found. User events go to analytics, and one-off
 * navigation requests go out through uiAction. The buy handler picks authorization, phone
 * confirmation or the purchase flow from the current account. Flags in SavedStateHandle make the
 * screen-opened and first-scroll events fire once per saved state, even when the view model is
 * recreated.
 */
package ru.calvovel.android.feature.paper.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetArtPaperByIdUseCase
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.book.domain.ArtPaperDomain
import ru.calvovel.android.core.models.book.domain.PersonPaperDomain
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.feature.paper.domain.analytics.PaperDetailAnalytics
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.resourceprovider.R
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * All screen input comes from args; paperId and artId are read by loading, analytics and purchase
 * alike.
 */
class PaperDetailViewModel(
    private val appNavigator: AppNavigator,
    private val args: PaperDetailArgs,
    private val savedStateHandle: SavedStateHandle,
    private val getArtPaperByIdUseCase: GetArtPaperByIdUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val analytics: PaperDetailAnalytics,
) : ViewModel() {

    /**
     * Built with no replay and no buffer, so emit waits for current collectors, and an action
     * emitted while nothing collects is lost rather than queued.
     */
    private val uiActionsFlow = MutableSharedFlow<PaperDetailUiAction>()
    val uiAction: SharedFlow<PaperDetailUiAction> = uiActionsFlow

    /**
     * Null means either still loading or no book was returned; the two cases cannot be told apart
     * from this flow.
     */
    private val paperDataState = MutableStateFlow<PaperBookUIModel?>(null)
    val paperData: Flow<PaperBookUIModel?> = paperDataState

    init {
        // The flag lives in SavedStateHandle, so re-running init after recreation does not send
        // the opened event again, while the book is still reloaded each time.
        if (savedStateHandle.get<Boolean>(SCREEN_WAS_INITIALIZED_KEY) != true) {
            savedStateHandle[SCREEN_WAS_INITIALIZED_KEY] = true
            analytics.onScreenOpened(args.paperId)
        }

        // Loading runs off the main thread; assigning the StateFlow value from here is what hands
        // the result to the UI.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val artPaper = getArtPaperByIdUseCase.invoke(
                args.paperId,
                args.artId
            )

            // A null result from the use case is stored as null, leaving the screen model empty.
            paperDataState.value = artPaper?.let {
                // Blank URLs are dropped, and a missing list becomes empty, so images is never
                // null.
                val images = it.imageUrls?.filter { url -> url.isNotBlank() } ?: emptyList()
                // The price label exists only when prices and finalPrice are both present; the
                // final price is passed as a Float with the action_buy string as leading text.
                val price = it.prices?.finalPrice?.let { price ->
                    paymentsUtilsKt.bookPriceTextBuilder
                        .setPrice(price.toFloat())
                        .setStartText(
                            resourceProvider.getString(
                                R.string.action_buy
                            )
                        )
                        .build(null)
                }
                // Keeps persons whose role equals "author" exactly and joins their full names,
                // e.g. two authors give "A, B". A null persons list gives null, and a list with no
                // authors gives an empty string.
                val authorsString = it.persons?.filter {
                    personDomain -> personDomain.role == AUTHOR
                }?.joinToString(separator = AUTHORS_DELIMITER, transform = PersonPaperDomain::fullName)
                // Both characteristic columns are cut from the same ordered list, so together they
                // show every characteristic exactly once.
                PaperBookUIModel(
                    id = it.id,
                    title = it.title,
                    authors = authorsString,
                    description = it.description,
                    price = price?.toString(),
                    characteristics = CharacteristicPaperUI(
                        firstList = getColumnOne(it),
                        secondList = getColumnTwo(it)
                    ),
                    images = images
                )
            }
        }
    }

    /**
     * Analytics is sent before the account lookup, so it is recorded even if nothing else happens.
     */
    fun onBuyClick() {
        val paperId = args.paperId
        analytics.onBuyButtonClicked(paperId)

        viewModelScope.launch {

            // With no account value the click has no visible effect.
            getAccountInfoUseCase.getValue()?.let { account ->
                when {
                    // Branch order matters: an auto user is sent to login even when the phone is
                    // also missing, and the phone check is only reached for other accounts.
                    account.isAutoUser -> {
                        uiActionsFlow.emit(
                                PaperDetailUiAction.OpenAuth(
                                StartAuthArgs(
                                    SourceInternal.PaperBookWindow,
                                    null,
                                    null,
                                    AuthDefaultState.Login,
                                    true
                                )
                            )
                        )
                    }

                    (account.phone == null) || !account.isPhoneConfirmed -> {
                        // The phone is pre-filled only when the scenario yields a right value from
                        // the country code and number, with missing parts passed as empty strings;
                        // otherwise null is passed.
                        uiActionsFlow.emit(
                            PaperDetailUiAction.OpenRalvaNo(
                                RalvaNoArgs(
                                    formattedPhoneScenario(
                                        account.phoneCountryCode.orEmpty(),
                                        account.phone.orEmpty()
                                    ).rightOrNull(),
                                    SourceInternal.PaperBookWindow,
                                    false,
                                    RalvaNoSource.PAPER,
                                )
                            )
                        )
                    }

                    else -> {
                        // This screen is left before the purchase flow starts; the purchase source
                        // history gets PaperBookWindow added to the history received in args.
                        appNavigator.back()
                        purchaseDependencyProvider.purchasePaper(
                            args.paperId,
                            args.artId,
                            null,
                            SourceInternal.PaperBookWindow.asHistory(
                                args.sourceInternalHistory
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only records analytics; no navigation follows from here.
     */
    fun onClickReportError() {
        val paperId = args.paperId
        analytics.onReportErrorClicked(paperId)
    }

    /**
     * Closing is requested through uiAction rather than by calling the navigator, so the screen
     * closes only if something collects that flow.
     */
    fun onClose() {
        analytics.onClose()

        // Emit can suspend, so it needs a coroutine.
        viewModelScope.launch {
            uiActionsFlow.emit(PaperDetailUiAction.CloseScreen)
        }
    }

    /**
     * Guarded the same way as the opened event, so only the first scroll per saved state is
     * reported.
     */
    fun onCoversFirstScrolled() {
        if (savedStateHandle.get<Boolean>(SCROLL_EVENT_SENT_KEY) != true) {
            savedStateHandle[SCROLL_EVENT_SENT_KEY] = true

            val paperId = args.paperId
            analytics.onCoversFirstScrolled(paperId)
        }
    }

    // The characteristics are split into two columns; the first one gets the extra item for odd counts.
    private fun getColumnOne(artPaperDomain: ArtPaperDomain): List<CharacteristicPaperItemUI> {
        // Order of additions fixes display order: translator, publisher, pages, year, binding,
        // size and weight, print run, age. Only the age item is added unconditionally, so the list
        // has at least one entry.
        val characteristics = mutableListOf<CharacteristicPaperItemUI>()

        // Only the first translator is named; with more than one, the book_card_and_others string
        // is appended after a space.
        val translator = artPaperDomain.persons?.filter { personDomain -> personDomain.role == TRANSLATOR }
        var translatorString = translator?.firstOrNull()?.fullName
        if (translator != null && translatorString != null) {
            if (translator.size > 1) {
                translatorString += " " + resourceProvider.getString(R.string.book_card_and_others)
            }
        }

        translatorString?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.follows_translator),
                    value = it
                )
            )
        }

        artPaperDomain.publisher?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_publisher),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.pagesCount?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_page_count),
                    value = it
                )
            )
        }

        artPaperDomain.publishingYear?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_year_published),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.binding?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_cover_type),
                    value = it
                )
            )
        }

        // Size and weight appear only when all four values are present; the template receives
        // width, length, height and the weight passed through toInt, which drops any fraction.
        val sizesAndWeight = if (
            artPaperDomain.characteristics.weight != null &&
            artPaperDomain.characteristics.length != null &&
            artPaperDomain.characteristics.height != null &&
            artPaperDomain.characteristics.width != null
        ) {
            resourceProvider.getString(
                R.string.paperbook_size_weight_template,
                artPaperDomain.characteristics.width,
                artPaperDomain.characteristics.length,
                artPaperDomain.characteristics.height,
                artPaperDomain.characteristics.weight?.toInt()
            )
        } else {
            null
        }

        sizesAndWeight?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_size_weight),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.printRun?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_print_run),
                    value = it
                )
            )
        }
        // Appended last and always, e.g. minAgeLimit 16 shows as "16+".
        characteristics.add(
            CharacteristicPaperItemUI(
                name = resourceProvider.getString(R.string.paperbook_age),
                value = "${artPaperDomain.minAgeLimit}+"
            )
        )
        // The first column takes the first half rounded up: 7 items give (7+1)/2 = 4, 6 give 3,
        // and a single age item gives 1.
        return characteristics.toList().take((characteristics.size + 1) / 2)
    }

    /**
     * Builds the same list as getColumnOne and keeps its tail; the columns only fit together while
     * both builders add identical items in identical order, so any change here must be made in
     * both.
     */
    private fun getColumnTwo(artPaperDomain: ArtPaperDomain): List<CharacteristicPaperItemUI> {
        val characteristics = mutableListOf<CharacteristicPaperItemUI>()

        val translator = artPaperDomain.persons?.filter { personDomain -> personDomain.role == TRANSLATOR }
        var translatorString = translator?.firstOrNull()?.fullName
        if (translator != null && translatorString != null) {
            if (translator.size > 1) {
                translatorString += " " + resourceProvider.getString(R.string.book_card_and_others)
            }
        }

        translatorString?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.follows_translator),
                    value = it
                )
            )
        }

        artPaperDomain.publisher?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_publisher),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.pagesCount?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_page_count),
                    value = it
                )
            )
        }

        artPaperDomain.publishingYear?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_year_published),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.binding?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_cover_type),
                    value = it
                )
            )
        }

        val sizesAndWeight = if (
            artPaperDomain.characteristics.weight != null &&
            artPaperDomain.characteristics.length != null &&
            artPaperDomain.characteristics.height != null &&
            artPaperDomain.characteristics.width != null
        ) {
            resourceProvider.getString(
                R.string.paperbook_size_weight_template,
                artPaperDomain.characteristics.width,
                artPaperDomain.characteristics.length,
                artPaperDomain.characteristics.height,
                artPaperDomain.characteristics.weight?.toInt()
            )
        } else {
            null
        }

        sizesAndWeight?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_size_weight),
                    value = it
                )
            )
        }

        artPaperDomain.characteristics.printRun?.toString()?.also {
            characteristics.add(
                CharacteristicPaperItemUI(
                    name = resourceProvider.getString(R.string.paperbook_print_run),
                    value = it
                )
            )
        }
        characteristics.add(
            CharacteristicPaperItemUI(
                name = resourceProvider.getString(R.string.paperbook_age),
                value = "${artPaperDomain.minAgeLimit}+"
            )
        )
        // The second column takes the remaining half rounded down: 7 items give takeLast(3), 6
        // give 3, and one item gives an empty column.
        return characteristics.toList().takeLast(characteristics.size / 2)
    }
}

private const val AUTHORS_DELIMITER = ", "

/**
 * Role strings are compared with exact, case-sensitive equality against each person's role.
 */
private const val TRANSLATOR = "translator"

private const val AUTHOR = "author"

/**
 * Keys in SavedStateHandle; each value marks an analytics event as already sent.
 */
private const val SCREEN_WAS_INITIALIZED_KEY = "was_screen_initialized"

private const val SCROLL_EVENT_SENT_KEY = "was_scroll_event_sent"
