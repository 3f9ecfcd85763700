package ru.calvovel.android.bookinfo.domain.draftchapters

import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Use case for check is highlighted chapters enabled
 */
class IsHighlightedDraftChaptersEnabledUseCase(
    private val remoteConfig: RemoteConfig
) {
    /**
     * Read from remote config each call, so the value can change between calls.
     */
    operator fun invoke() = remoteConfig.getBoolean("feature_android_rx4084")
}
