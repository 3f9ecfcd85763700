package ru.calvovel.android.news.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

/** Whether the unread news count is marked on the navigation (remote config). */
class NewsNotificationLabelEnabledUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean("notification_label_enabled")
}
