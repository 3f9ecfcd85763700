/*
 * Routes remote config logging into the app logger: plain debug messages go untagged, while
 * exception and debug-with-throwable calls both carry the fixed remote_config tag.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.logger.Logger
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider

class RemoteConfigDependencyProviderImpl(val logger: Logger) : RemoteConfigDependencyProvider {

    override fun logDebug(msg: String) {
        logger.d(msg)
    }

    override fun logException(throwable: Throwable, msg: String) {
        logger.e(throwable, "remote_config", msg)
    }

    override fun logDebug(throwable: Throwable, msg: String) {
        logger.d(throwable, "remote_config", msg)
    }

    companion object {

    }
}
