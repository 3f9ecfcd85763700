package ru.calvovel.android.network.intersection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.catalit.LTCatalitClient

/**
 * A failed Catalit request: the connection was lost, or the server answered with an error code.
 */
@Parcelize
@Serializable
sealed class CatalitNetworkFailure : Parcelable {

    @Parcelize
    @Serializable
    data object NoConnection : CatalitNetworkFailure()

    @Parcelize
    @Serializable
    data class CodeFailure(val errorCode: Int, val errorMessage: String) : CatalitNetworkFailure()
}

/**
 * The failure for a Catalit error handler's code and message: the client's network-error code
 * means the connection was lost.
 */
fun CatalitNetworkFailure(errorCode: Int, errorMessage: String): CatalitNetworkFailure =
    if (errorCode == LTCatalitClient.ERROR_CODE_IO_NETWORK) CatalitNetworkFailure.NoConnection
    else CatalitNetworkFailure.CodeFailure(errorCode, errorMessage)

val CatalitNetworkFailure.errorCode: Int
    get() = when (this) {
        is CatalitNetworkFailure.CodeFailure -> errorCode
        CatalitNetworkFailure.NoConnection -> LTCatalitClient.ERROR_CODE_IO_NETWORK
    }

val CatalitNetworkFailure.errorMessage: String
    get() = when (this) {
        is CatalitNetworkFailure.CodeFailure -> errorMessage
        CatalitNetworkFailure.NoConnection -> "NoConnection"
    }

@JvmName("errorCodeOf")
fun getErrorCode(failure: CatalitNetworkFailure): Int = failure.errorCode

@JvmName("errorMessageOf")
fun getErrorMessage(failure: CatalitNetworkFailure): String = failure.errorMessage

@JvmName("errorMessageExt")
fun CatalitNetworkFailure.getErrorMessage(): String = errorMessage
