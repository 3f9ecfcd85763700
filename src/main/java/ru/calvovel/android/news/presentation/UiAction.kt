/*
 * Inputs the news screen passes to NewsViewModel.accept; per-item actions carry their News, the
 * rest are singletons.
 */
package ru.calvovel.android.news.presentation

import ru.calvovel.android.core.models.room.News

sealed class UiAction {
    object DownloadNews : UiAction()

    data class MarkNewsAsRead(val news: News) : UiAction()
    data class MarkNewsAsViewed(val news: News) : UiAction()
    data class OpenCardOperations(val news: News) : UiAction()
    object OpenNotificationEnableDialog: UiAction()
}
