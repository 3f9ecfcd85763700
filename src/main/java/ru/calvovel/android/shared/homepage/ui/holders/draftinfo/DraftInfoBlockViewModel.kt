/*
 * Loads the state of a draft book's info block and exposes it to the UI as a state flow, then
 * handles taps on discuss-chapter and subscribe. On creation it runs loadDraftData on the IO
 * dispatcher with the cache-or-network strategy. Book details and, when the feature check passes,
 * draft chapters load in parallel. The results are kept in fields that the click handlers read
 * later. draftData stays null until the details arrive.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.follows.usecase.UnfollowArtUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.IsNotificationsForArtEnabledUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class DraftInfoBlockViewModel(
    internal val artId: Long,
    private val appNavigator: AppNavigator,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    internal val subscribeToNotificationsUseCase: SubscribeToNotificationsUseCase,
    internal val unfollowArtUpdateUseCase: UnfollowArtUpdateUseCase,
    private val isNotificationsForArtEnabledUseCase: IsNotificationsForArtEnabledUseCase,
    private val isSolnoVioScreenEnabledUseCase: IsSolnoVioScreenEnabledUseCase,
) : ViewModel() {

    /**
     * Id of the draft chapter with the highest index. It stays null when the feature check fails,
     * no chapters come back or loading has not finished, and while it is null the discuss click
     * does nothing.
     */
    private var lastChapterId: Long? = null
    private var chaptersTotalReviewsCount: Int? = null

    private val mutableDraftData: MutableStateFlow<DraftInfoBlockData?> = MutableStateFlow(null)
    val draftData = mutableDraftData.asStateFlow()

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            loadDraftData(RequestDataStrategy.CACHE_OR_NETWORK, this)
        }
    }

    /**
     * Details always follow the given strategy, while chapters always use CACHE_OR_NETWORK. Both
     * are started with async in the caller's scope before either result is awaited, so the two
     * requests overlap.
     */
    internal suspend fun loadDraftData(
        strategy: RequestDataStrategy,
        scope: CoroutineScope
    ) {
        val detailedInfoDeffered = scope.async {
            getDetailedCardBookInfoUseCase.invoke(artId, strategy)
        }

        // With the check off there is no chapter request, so lastChapterId is set to null and the
        // discuss button is hidden.
        val lastchapterDeffered = if(isSolnoVioScreenEnabledUseCase.invoke()) {
            scope.async{
                getDraftChaptersUseCase.invoke(artId, RequestDataStrategy.CACHE_OR_NETWORK)
            }
        } else null

        // Null details leave the earlier draftData and both fields untouched; the chapter request
        // started above is not cancelled, but its result is ignored.
        val detailedInfo = detailedInfoDeffered.await() ?: return

        chaptersTotalReviewsCount = detailedInfo.chaptersTotalReviewsCount

        val draftChaptersResult = lastchapterDeffered?.await()
        lastChapterId = draftChaptersResult?.maxByOrNull{it.index}?.id

        val hubId = detailedInfo.hubId
        val isSubscribed = isNotificationsForArtEnabledUseCase.invoke(
            detailedInfo.subscribedToNotifications
        )

        val updateFormat = detailedInfo.draftExpUpdateFreq?.let { updateFreq ->
            if (updateFreq != 0) {
                // Days become whole weeks with a minimum of one, for example 3 to 1, 10 to 1 and
                // 14 to 2. Zero and null both give null text.
                val numberOfWeeks = if (updateFreq < 7) 1 else updateFreq / 7
                val weeks = resourceProvider.getPlurals(
                    id = R.plurals.draft_bookcard_frequency_week,
                    quantity = numberOfWeeks,
                    numberOfWeeks
                )
                resourceProvider.getString(R.string.book_card_draft_update_frequency, weeks)
            } else {
                null
            }
        }

        // artId here comes from detailedInfo.hubId, not from the constructor artId.
        mutableDraftData.value = DraftInfoBlockData(
            artId = hubId,
            isSubscribedToDraft = isSubscribed,
            draftReleaseFrequencyText = updateFormat,
            isDiscussChapterButtonVisible = lastChapterId != null
        )
    }


    fun onDiscussTheChapterClick() {
        // Returns early before a successful load or when no chapter was found.
        val lastChapterId = lastChapterId ?: return
        appNavigator.openSolnoVioScreen(
            bookId = artId,
            chapterId = lastChapterId,
            commentsCount = chaptersTotalReviewsCount,
            sourceInternal = SourceInternal.Upsell,
            commentContentType = CommentsContentType.DRAFT,
        )
    }

    fun onSubscribeClick() {
        // Taps are ignored until data has loaded; the current snapshot goes to the IO-dispatched
        // block together with this view model.
        val draftData = mutableDraftData.value ?: return
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = DraftInfoBlockViewModelOnSubscribeClickClosure1x1(draftData, this)
        )
    }


}
