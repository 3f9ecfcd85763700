/*
 * Builds the detail screen model for one paper book and turns the screen's clicks into one-shot
 * navigation actions. On creation it starts a load-time track, logs the screen opening once, and
 * loads the book on the io dispatcher. It then maps the book into covers, price text, authors and
 * a two-column list of characteristics, and publishes the result through paperData. Click handlers
 * log analytics and emit actions on uiAction. The flags that stop analytics from repeating live in
 * the SavedStateHandle, and onFirstVisible closes the load track that init opened.
 */
package ru.calvovel.android.paper.bookdetails.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetArtPaperByIdUseCase
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.paper.PaperDetailArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.paper.bookdetails.analytics.PaperBookDetailsAnalytics
import ru.calvovel.android.performance.interaction.tracker.PaperPerformanceTracker
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.resourceprovider.R
import ru.calvovel.android.resourceprovider.ResourceProvider

class PaperDetailViewModel(
    internal val appNavigator: AppNavigator,
    internal val args: PaperDetailArgs,
    private val savedStateHandle: SavedStateHandle,
    private val getArtPaperByIdUseCase: GetArtPaperByIdUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val resourceProvider: ResourceProvider,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    private val analytics: PaperBookDetailsAnalytics,
    private val paperPerformanceTracker: PaperPerformanceTracker
) : ViewModel() {

    /**
     * Has no replay and no buffer, so an action emitted while nothing collects uiAction is dropped
     * rather than queued.
     */
    private val uiActionEvents = MutableSharedFlow<PaperBookDetailsUiAction>()
    /**
     * Stays null until loading finishes, and is set back to null when the book lookup returns
     * nothing.
     */
    private val paperDataState = MutableStateFlow<PaperBookDetailsUiModel?>(null)

    val paperData: Flow<PaperBookDetailsUiModel?>
        get() = paperDataState
    val uiAction: SharedFlow<PaperBookDetailsUiAction>
        get() = uiActionEvents

    init {
        // Paired with stopBookDetailsLoadTrack in onFirstVisible, so the measured span runs from
        // view model creation until the screen reports it is visible.
        paperPerformanceTracker.startBookDetailsLoadTrack()

        // The flag survives process recreation through SavedStateHandle, so onScreenOpened is
        // logged once per saved screen state rather than on every new instance. A missing flag
        // counts as false.
        val isScreenInitialized = savedStateHandle.get<Boolean>(WAS_SCREEN_INITIALIZED)
        if (isScreenInitialized == null || !isScreenInitialized) {
            savedStateHandle[WAS_SCREEN_INITIALIZED] = true
            analytics.onScreenOpened(args.paperId)
        }

        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val accountInfo = getAccountInfoUseCase.value
            // Auto users count as unauthorized, as in onBuyClick. The result only decides whether
            // the report-error entry is shown.
            val isAuthorized = accountInfo != null && !accountInfo.isAutoUser
            // When the use case returns null, the whole mapping is skipped and the null reaches
            // paperDataState through the trailing let.
            getArtPaperByIdUseCase(args.paperId, args.artId)?.let { paperData ->
                val images = paperData.imageUrls?.filter { url -> url.isNotBlank() }.orEmpty()
                // Null when there are no prices or no final price. Otherwise the final price goes
                // through the shared price text builder as a Float, with the buy label as its
                // start text.
                val price = paperData.prices?.finalPrice?.let { finalPrice ->
                    paymentsUtilsKt
                        .bookPriceTextBuilder
                        .setPrice(finalPrice.toFloat())
                        .setStartText(resourceProvider.getString(R.string.action_buy))
                        .build(null)
                }?.toString()
                // Null only when persons is null. If no person has the exact role "author", the
                // join of an empty list gives an empty string.
                val authors = paperData.persons
                    ?.filter { person -> person.role == AUTHOR }
                    ?.joinToString(separator = ", ") { person -> person.fullName }

                val translators = paperData.persons
                    ?.filter {
                        it.role == TRANSLATOR
                    }
                // Only the first translator is named. For example, two translators give the first
                // name followed by the "and others" string, one gives the bare name, and none
                // gives null.
                val translator = translators?.firstOrNull()?.fullName?.let { fullName ->
                    if (translators.size > 1) {
                        "$fullName ${resourceProvider.getString(R.string.book_card_and_others)}"
                    } else {
                        fullName
                    }
                }

                val translatorItem = translator?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.follows_translator),
                        description = it
                    )
                }

                val publisherItem = paperData.publisher?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_publisher),
                        description = it
                    )
                }

                val pageCountItem = paperData.characteristics.pagesCount?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_page_count),
                        description = it.toString()
                    )
                }

                val publishingYearItem = paperData.publishingYear?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_year_published),
                        description = it.toString()
                    )
                }

                val coverTypeItem = paperData.characteristics.binding?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_cover_type),
                        description = it
                    )
                }

                // The line is built only when all four dimensions are present. It passes width,
                // length and height in that order and truncates weight to an Int for the template.
                val sizeWeightItem = paperData.characteristics.run {
                    if (weight != null && length != null && height != null && width != null) {
                        resourceProvider.getString(
                            R.string.paperbook_size_weight_template,
                            width,
                            length,
                            height,
                            weight?.toInt()
                        )
                    } else {
                        null
                    } }
                    ?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_size_weight),
                        description = it
                    )
                }

                val printRunItem = paperData.characteristics.printRun?.let {
                    CharacteristicPaperItemUI(
                        title = resourceProvider.getString(R.string.paperbook_print_run),
                        description = it.toString()
                    )
                }

                // Added unconditionally, so the characteristics list always holds at least one
                // item.
                val ageItem = CharacteristicPaperItemUI(
                    title = resourceProvider.getString(R.string.paperbook_age),
                    description = "${paperData.minAgeLimit}+"
                )

                // The order here fixes the display order. Absent items are skipped, so later items
                // shift up instead of leaving gaps.
                val mergedList = buildList {
                    translatorItem?.let(::add)
                    publisherItem?.let(::add)
                    pageCountItem?.let(::add)
                    publishingYearItem?.let(::add)
                    coverTypeItem?.let(::add)
                    sizeWeightItem?.let(::add)
                    printRunItem?.let(::add)
                    ageItem.let(::add)
                }

                // Two columns; with an odd count the left one gets the extra item
                val midIndex = (mergedList.size + 1) / 2
                // For example, 7 items give midIndex 4, so 4 go left and 3 go right. A single item
                // gives midIndex 1, which leaves the right column empty.
                val leftRitems = mergedList.take(midIndex)
                val rightRitems = mergedList.drop(midIndex)

                val characteristic = CharacteristicPaperUI(
                    leftColumn = leftRitems,
                    rightColumn = rightRitems
                )

                PaperBookDetailsUiModel(
                    id = paperData.id,
                    title = paperData.title,
                    covers = images,
                    authors = authors,
                    description = paperData.description,
                    characteristic = characteristic,
                    priceText = price,
                    isReportMatchingErrorVisible = isAuthorized
                )
            }.let { paperDetailsUiModel ->
                paperDataState.value = paperDetailsUiModel
            }
        }
    }

    /**
     * The analytics event is logged before any account check, so it counts every tap, including
     * taps that end in the auth or phone flow.
     */
    fun onBuyClick() {
        val paperId = args.paperId
        analytics.onBuyButtonClicked(paperId)

        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val accountInfo = getAccountInfoUseCase.value
            // With no account or only an auto user, the flow opens auth on the login state with
            // register set and this screen as the source, then stops.
            if (accountInfo == null || accountInfo.isAutoUser) {
                uiActionEvents.emit(
                    PaperBookDetailsUiAction.OpenAuth(
                        StartAuthArgs(
                            sourceInternal = SourceInternal.PaperBookWindow,
                            author = null,
                            fragment = null,
                            defaultState = AuthDefaultState.Login,
                            register = true
                        )
                    )
                )
                return@launch
            }

            // A signed-in user still needs a confirmed phone. A missing country code or number is
            // replaced with an empty string, and a formatting failure becomes a null number
            // through rightOrNull.
            if (accountInfo.phone == null || !accountInfo.isPhoneConfirmed) {
                uiActionEvents.emit(
                    PaperBookDetailsUiAction.OpenRalvaNo(
                        args = RalvaNoArgs(
                            userPhoneNumber = formattedPhoneScenario(
                                accountInfo.phoneCountryCode.orEmpty(),
                                accountInfo.phone.orEmpty()
                            ).rightOrNull(),
                            source = SourceInternal.PaperBookWindow,
                            authorizeAfterChange = false,
                            paperSource = RalvaNoSource.PAPER
                        )
                    )
                )
                return@launch
            }
            // The purchase step is reached only when the user is signed in with a confirmed phone.
            // It runs on the ui dispatcher through PaperDetailViewModelOnBuyClickClosure1x1, which
            // receives this view model.
            withContext(
                coroutineDispatcherProvider.ui(),
                PaperDetailViewModelOnBuyClickClosure1x1(this@PaperDetailViewModel)
            )
        }
    }

    fun onClickReportError() {
        val paperId = args.paperId
        analytics.onReportErrorClicked(paperId)
        // Emits on viewModelScope's default dispatcher. Both ids come from the screen arguments,
        // not from the loaded model, so this works before loading finishes.
        viewModelScope.launch {
            uiActionEvents.emit(
                PaperBookDetailsUiAction.OpenReportError(args.artId, args.paperId)
            )
        }
    }

    fun onClose() {
        analytics.onClose()
        viewModelScope.launch {
            uiActionEvents.emit(PaperBookDetailsUiAction.CloseScreen)
        }
    }

    /**
     * Uses the same once-per-saved-state guard as the screen-opened event, keyed separately, so
     * only the first cover scroll is logged.
     */
    fun onCoversFirstScrolled(){
        val wasScrollEventTriggered = savedStateHandle.get<Boolean>(WAS_SCROLL_EVENT_TRIGGERED)
        if (wasScrollEventTriggered == null || !wasScrollEventTriggered) {
            savedStateHandle[WAS_SCROLL_EVENT_TRIGGERED] = true
            analytics.onCoversFirstScrolled(args.paperId)
        }
    }

    fun onFirstVisible(){
        paperPerformanceTracker.stopBookDetailsLoadTrack()
    }

    private companion object {
        /**
         * The stored key text differs from the constant name. Changing either string stops
         * previously saved states from being recognised.
         */
        const val WAS_SCREEN_INITIALIZED: String = "was_screen_initialized"
        const val WAS_SCROLL_EVENT_TRIGGERED: String = "was_scroll_event_sent"

        /**
         * Compared with person.role by exact, case-sensitive equality, so any other spelling of
         * the role is left out of authors and translators.
         */
        const val AUTHOR = "author"
        const val TRANSLATOR = "translator"
    }

}
