/*
 * Subclass passing a status code and nullable message unchanged to CatalitClientException.
 */
package ru.calvovel.android.network.exceptions

class LitresException(status: Int, message: String?) : CatalitClientException(status, message)
