/*
 * Supplies an int priority and string keys for splash code to use instead of literals. The
 * redirect-related keys are grouped in one data class, which gives them value equality.
 */
package ru.calvovel.android.splash.providers

interface KeysProvider {

    val dialogLowPriority: Int
    val startBookInstantlyKey: String
    val startBookInstantlyAction: String
    val redirect: RedirectKeys

    data class RedirectKeys(
        val extrasTrackingTicket: String,
        val redirect: String,
        val from: String,
        val openPush: String,
        val extrasPackCode: String,
        val extrasTicket: String,
        val segmentScreen: String,
        val screenMyBooks: String
    )

}
