/*
 * Reads a single remote-config boolean key on each call to tell whether the content-based
 * similar-arts slider is enabled on the book card.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

public class IsContentBasedSimilarArtsSliderInBookCardEnabledUseCase(
    private val remoteConfig: RemoteConfig,
) {
    public operator fun invoke(): Boolean =
        remoteConfig.getBoolean("feature_android_recs1215")
}
