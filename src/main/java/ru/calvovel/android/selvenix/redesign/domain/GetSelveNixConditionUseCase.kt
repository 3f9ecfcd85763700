/*
 * Reads the remote-config string for key feature_android_rx2496 on each call and maps it to a
 * condition value.
 */
package ru.calvovel.android.selvenix.redesign.domain

import ru.calvovel.android.remoteconfig.RemoteConfig

class GetSelveNixConditionUseCase(
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(): SelveNixConditionDomain {
        // Any other string falls back to CONTROL, which is the same result as "control".
        return when (remoteConfig.getString("feature_android_rx2496")) {
            "control" -> SelveNixConditionDomain.CONTROL
            "with_bonus_v2" -> SelveNixConditionDomain.WITH_BONUS
            "without_bonus_v2" -> SelveNixConditionDomain.WITHOUT_BONUS
            else -> SelveNixConditionDomain.CONTROL
        }
    }
}
