/*
 * Declares a contract for reporting a story click through callback handlers.
 */
package ru.calvovel.android.network.catalit

interface StoryCatalitClient {

    fun markStoryClicked(id: Int, successHandler: LTCatalitClient.SuccessHandler, errorHandler: LTCatalitClient.ErrorHandler)

}
