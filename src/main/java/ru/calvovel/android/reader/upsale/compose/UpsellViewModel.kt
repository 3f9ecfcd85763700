/*
 * Loads a book's card and its upsell blocks on the io dispatcher and turns them into screen state:
 * content blocks on success, or an error description on failure. loadData must run first, because
 * setDataState reads upsellData and only loadData assigns it. On failure, the downloaded-books
 * list decides the error message and whether the downloaded shelf and a more-books button are
 * shown. Creating the view model resets a postponed-book-list preference to zero.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.DashboardDataDomain
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.strings.R

/**
 * A downloaded-book count above the limit shows the more-books button: for example, 11 books on a
 * phone (limit 10) show it, and 10 do not.
 */
const val DOWNLOADED_BOOKS_LIMIT_TABLET = 16
const val DOWNLOADED_BOOKS_LIMIT_PHONE = 10

class UpsellViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val upsellDataHelperImpl: DynamicUpsellDataManager,
    private val homepageAnalytic: HomepageAnalytic,
    private val getDownloadedBooksUseCase: GetDownloadedBooksUseCase,
    private val appNavigator: AppNavigator,
    private val isTablet: Boolean,
    prefs: LTPreferences,
) : BaseViewModel<UpsellUiState>() {
    /**
     * As a var property it can't be smart-cast, so the branches read it through leftOrNull and
     * rightOrNull.
     */
    private lateinit var upsellData: Either<NetworkFailure, DashboardDataDomain>

    init {
        prefs.putLong("ru.calvovel.android.POSTPONE_BOOK_LIST", 0)
    }

    private suspend fun setDataState(domain: DetailedBookDomain) {
        val contentType = when (upsellData) {
            is Either.Left -> {
                // Downloaded books are only needed to build the error state
                val downloadedBooks = getDownloadedBooksUseCase.invoke()
                val downloadedBooksLimit =
                    if (isTablet) DOWNLOADED_BOOKS_LIMIT_TABLET else DOWNLOADED_BOOKS_LIMIT_PHONE
                // HttpFailure always maps to HTTP_FAILURE, while NoConnection depends on whether
                // any book is downloaded.
                val errorMessages = when (requireNotNull(upsellData.leftOrNull())) {
                    is NetworkFailure.HttpFailure -> ErrorMessages.HTTP_FAILURE
                    is NetworkFailure.NoConnection -> when {
                        downloadedBooks.isEmpty() -> ErrorMessages.NO_CONNECTION
                        else -> ErrorMessages.NO_CONNECTION_BUT_HAS_DOWNLOADED_BOOKS
                    }
                }
                UpsellContentType.Error(
                    screenTitle = if (domain.isAnyAudio) {
                        R.string.audio_book_upsell_title
                    } else {
                        R.string.text_book_upsell_title
                    },
                    canShowDownloadedBooks = downloadedBooks.isNotEmpty(),
                    needShowMoreBooksButton = downloadedBooks.size > downloadedBooksLimit,
                    errorMessages = errorMessages,
                )
            }

            is Either.Right -> {
                // Null content blocks are dropped; if the success holds no dashboard data, the
                // function returns and the state stays unchanged.
                UpsellContentType.Data(
                    blocks = upsellData.rightOrNull()?.contentBlockList.orEmpty().filterNotNull(),
                    homeTabBlocks = upsellData.rightOrNull()?.dashboardData ?: return,
                )
            }
        }
        setState(
            UpsellUiState(
                content = contentType,
            )
        )
    }

    fun loadData(artId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A missing book card ends the job before the upsell blocks are fetched, so no state
            // is set.
            val bookInfo =
                getDetailedCardBookInfoUseCase.invoke(artId, RequestDataStrategy.CACHE_OR_NETWORK) ?: return@launch
            upsellData = upsellDataHelperImpl.getBlocks(artId)
            setDataState(bookInfo)
        }
    }

    fun openDownloadedBooksFragment() {
        appNavigator.openDownloadedBooksListFragment()
    }

    /**
     * Reports a tab view with the tab's name and title and the given source.
     */
    fun sendVitrinaViewEvent(tab: HomeTabBlocks, sourceInternal: SourceInternal) {
        homepageAnalytic.sendTabView(
            tabName = tab.name,
            tabTitle = tab.title,
            sourceInternal = sourceInternal,
            ids = ""
        )
    }

    /**
     * Until loadData sets state, the screen sees this default UpsellUiState.
     */
    override fun createInitialState(): UpsellUiState = UpsellUiState()
}
