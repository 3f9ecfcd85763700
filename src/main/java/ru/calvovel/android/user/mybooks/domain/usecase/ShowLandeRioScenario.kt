package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class ShowLandeRioScenario(
    private val remoteConfig: RemoteConfig,
    private val abTestEnabledUseCase: AbTestEnabledUseCase,
) {
    operator fun invoke(): Boolean {
        // Both the remote flag and the LandeRio A/B test must be on; because of the
        // short-circuit, the A/B test is never checked when the flag is off.
        return remoteConfig.getBoolean("feature_android_rx1710")
                && abTestEnabledUseCase.invoke(ABTest.LandeRio)
    }
}
