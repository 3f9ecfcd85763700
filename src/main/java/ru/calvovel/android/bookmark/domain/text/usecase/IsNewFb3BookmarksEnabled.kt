/*
 * Exposes two bookmark remote config switches as flags that are each read on first access and then
 * cached for this instance.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsNewFb3BookmarksEnabled(
    private val remoteConfig: RemoteConfig,
) {
    /**
     * NONE skips locking, so the first reads should come from a single thread.
     */
    val isFb3Enabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        remoteConfig.switched(BookmarksFeatureConfig.IS_NEW_FB3_BOOKMARKS_ENABLED)
    }
    val isValidateDateForCatalitEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        remoteConfig.switched(BookmarksFeatureConfig.IS_VALIDATE_DATES_ENABLED)
    }
}
