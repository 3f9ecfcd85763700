/*
 * Reads one remote-config boolean flag and returns its current value on each invoke.
 */
package ru.calvovel.android.di.navigator

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsComposeBooksListEnabledUseCase (
    private val remoteConfig: RemoteConfig,
    ) {
    operator fun invoke(): Boolean = remoteConfig.getBoolean("feature_android_ldand44488")
}
