/*
 * Holds the news screen's state and the dependencies that action handling reaches through this
 * object. UI actions enter through accept, a UiActionHandler built over this view model, and the
 * screen reads uiState, which starts as Empty. The closures in this package take the view model
 * and call its use cases and mutableUiState directly, which is why those members are internal.
 */
package ru.calvovel.android.news.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.news.analytics.NewsAnalytics
import ru.calvovel.android.news.di.NewsDependencyProvider
import ru.calvovel.android.news.domain.LoadNewsUseCase
import ru.calvovel.android.news.domain.UpdateNewsUseCase
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase

class NewsViewModel(
    internal val loadNewsUseCase: LoadNewsUseCase,
    internal val updateNewsUseCase: UpdateNewsUseCase,
    internal val appNavigator: AppNavigator,
    internal val appConfigurationProvider: AppConfigurationProvider,
    internal val dependencyProvider: NewsDependencyProvider,
    internal val analyticWrapper: AnalyticWrapper,
    internal val sendNotificationEventUseCase: SendNotificationEventUseCase,
    private val newsAnalytics: NewsAnalytics,
) : ViewModel() {
    /**
     * Written by the closures; uiState exposes the same flow typed as Flow, so the screen cannot
     * emit into it.
     */
    internal val mutableUiState = MutableStateFlow<UiState>(UiState.Empty)
    val uiState: Flow<UiState> = mutableUiState

    val accept: (UiAction) -> Unit = UiActionHandler(this)

    internal val newsList = arrayListOf<Int>()

    /**
     * Only records the screen-open analytics event.
     */
    fun onViewCreated() {
        newsAnalytics.onOpenNewsScreen()
    }

}
