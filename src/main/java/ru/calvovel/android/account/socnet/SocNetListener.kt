/*
 * Login callback that reports a success result, a cancellation or a coded error.
 */
package ru.calvovel.android.account.socnet

interface SocNetListener {

    fun onSuccess(result: SocNetAuthResult)

    fun onCancel()

    fun onError(code: Int, message: String)
}
