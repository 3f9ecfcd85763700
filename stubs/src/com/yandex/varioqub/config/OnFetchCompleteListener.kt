// Stand-in for the Varioqub remote-config SDK (not served): how a fetch reports its end.
package com.yandex.varioqub.config

interface OnFetchCompleteListener {
    fun onSuccess()

    fun onError(message: String, error: FetchError)
}
