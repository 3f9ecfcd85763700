package ru.calvovel.android.follows.usecase

import ru.calvovel.android.remoteconfig.RemoteConfig

/** Whether the redesigned follows screen is on; the same remote flag picks the redesigned follows API. */
class IsIFollowNewDesignEnabledUseCase(private val remoteConfig: RemoteConfig) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean("feature_android_nav4074")
}
