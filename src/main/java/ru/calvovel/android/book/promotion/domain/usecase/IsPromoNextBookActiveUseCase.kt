/*
 * Answers synchronously whether the next-book promotion is active, and callers get false whatever
 * remote config holds.
 */
package ru.calvovel.android.book.promotion.domain.usecase

import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

internal class IsPromoNextBookActiveUseCase(
    private val remoteConfig: RemoteConfig,
    private val appConfiguration: AppConfigurationProvider,
    private val abTestService: AbTestService,
) {
    operator fun invoke(): Boolean {
        // The feature flag is still read, but the promotion is currently always disabled
        remoteConfig.getBoolean(REMOTE_CONFIG_FEATURE_NEXT_BOOK_ENABLED)
        return false
    }

    companion object {
        /**
         * Remote config key passed to getBoolean as the feature flag.
         */
        private const val REMOTE_CONFIG_FEATURE_NEXT_BOOK_ENABLED = "feature_android_epic_2841"
    }
}
