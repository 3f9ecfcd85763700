/*
 * Loads the chapters or audio episodes that a user can pick from, publishes them as UI state, and
 * reports a successful pick through a one-shot event flow. Construction starts a load on the io
 * dispatcher, and reloadChapters resets the state to Loading and loads again. The content type
 * picks the source: draft chapters also need the book info, while audio episodes come from a
 * single use case. Both paths sort the items and map them to ChapterItem rows with selection and
 * clickability flags. A null result from either path becomes an error state, and clicks are only
 * handled while data is shown.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.solnovio.domain.UpdateChosenChapterIdUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class ChooseChapterViewModel(
    internal val bookId: Long,
    private val screenId: String,
    private val selectedChapterId: Long,
    private val contentType: CommentsContentType,
    internal val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val updateChosenChapterIdUseCase: UpdateChosenChapterIdUseCase,
    private val getAudioSerialEpisodesUseCase: GetAudioSerialEpisodesUseCase,
    internal val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase
) : ViewModel() {

    /**
     * Starts as Loading and is later replaced by either ChooseChapterData or Error when
     * loadChapters finishes.
     */
    private val mutableUiState =
        MutableStateFlow<ChooseChapterUiState>(ChooseChapterUiState.Loading)
    val chooseChapterUiState: StateFlow<ChooseChapterUiState> = mutableUiState.asStateFlow()

    /**
     * Has no replay and no extra buffer, so a ChapterSelected event emitted while nothing collects
     * is dropped, and emit suspends until active collectors take it.
     */
    private val mutableEvents = MutableSharedFlow<ChooseChapterUiEvent>()
    val events: SharedFlow<ChooseChapterUiEvent> = mutableEvents.asSharedFlow()

    init {
        mutableUiState.value = ChooseChapterUiState.Loading
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadChapters()
        }
    }

    /**
     * Drops the click unless data is shown and the matching chapter is clickable and not already
     * selected. For example, tapping the preselected chapter does nothing. Otherwise it stores the
     * id under screenId before emitting the event.
     */
    fun onChapterClick(chapterId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            with(mutableUiState.value) {
                val state = this as? ChooseChapterUiState.ChooseChapterData ?: return@launch
                val chapter =
                    state.chapters?.firstOrNull {
                        it.id == chapterId && it.isClickable && !it.isSelected
                    } ?: return@launch
                updateChosenChapterIdUseCase.invoke(screenId, chapterId)
                mutableEvents.emit(ChooseChapterUiEvent.ChapterSelected)
            }
        }
    }

    /**
     * Setting Loading before the launch lets the UI replace an error screen with progress at once.
     */
    fun reloadChapters() {
        mutableUiState.value = ChooseChapterUiState.Loading
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadChapters()
        }
    }

    /**
     * An empty list still becomes ChooseChapterData. Only a null list produces
     * Error(DataLoadError).
     */
    private suspend fun CoroutineScope.loadChapters() {
        val items: List<ChapterItem>? =
            when (contentType) {
                CommentsContentType.DRAFT -> loadDraftChapterItems()
                CommentsContentType.AUDIO_SERIAL -> loadAudioSerialEpisodeItems()
            }
        mutableUiState.value =
            items?.let { ChooseChapterUiState.ChooseChapterData(it) }
                ?: ChooseChapterUiState.Error(CommonErrorStateType.DataLoadError)
    }

    /**
     * Episodes are ordered by number. An episode is clickable when it is free or owned, but never
     * while it is coming soon. For example, a free episode that is coming soon stays locked.
     */
    private suspend fun loadAudioSerialEpisodeItems(): List<ChapterItem>? {
        return getAudioSerialEpisodesUseCase(
            bookId,
            RequestDataStrategy.CACHE_OR_NETWORK
        )?.sortedBy {
            it.number
        }?.map {
            ChapterItem(
                id = it.id,
                title = it.title,
                commentsCount = it.reviewsCount,
                isSelected = it.id == selectedChapterId,
                isClickable = (it.isFree || it.isOwned) && !it.isComingSoon
            )
        }
    }

    private suspend fun CoroutineScope.loadDraftChapterItems(): List<ChapterItem>? {
        // Draft chapters and book info are loaded in parallel
        val draftChaptersDeferred = async(
            block = ChooseChapterViewModelLoadDraftChapterItemsDraftChaptersDeferredClosure(this@ChooseChapterViewModel)
        )
        val bookInfoDeferred = async(
            block = ChooseChapterViewModelLoadDraftChapterItemsBookInfoDeferredClosure(this@ChooseChapterViewModel)
        )

        // Both requests are already running, so the total wait is about that of the slower one.
        val draftChapters = draftChaptersDeferred.await()
        val bookInfo = bookInfoDeferred.await()

        // If either result is null, the whole list is null and the caller shows an error. A
        // chapter is clickable when it is free or the book isMine, unless it is soon in sales.
        return if (draftChapters != null && bookInfo != null) {
            draftChapters.sortedBy { it.index }.map { draftChapter ->
                ChapterItem(
                    id = draftChapter.id,
                    title = draftChapter.title,
                    commentsCount = draftChapter.reviewsCount,
                    isSelected = draftChapter.id == selectedChapterId,
                    isClickable = (draftChapter.isFree || bookInfo.isMine) && !draftChapter.isSoonInSales
                )
            }
        } else {
            null
        }
    }
}
