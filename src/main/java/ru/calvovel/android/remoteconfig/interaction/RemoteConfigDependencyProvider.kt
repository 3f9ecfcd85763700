package ru.calvovel.android.remoteconfig.interaction

/**
 * Provides logging for the remote config module
 */
interface RemoteConfigDependencyProvider {

    /**
     * Debug logs
     *
     * @param msg message for logging
     */
    fun logDebug(msg: String)

    /**
     * Debug logs
     *
     * @param throwable throwable for logging
     * @param msg message for logging
     */
    fun logDebug(throwable: Throwable, msg: String)

    /**
     * Exception logs
     *
     * @param throwable throwable for logging
     * @param msg message for logging
     */
    fun logException(throwable: Throwable, msg: String)

}
