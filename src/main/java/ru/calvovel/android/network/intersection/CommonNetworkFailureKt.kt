/*
 * Gives any CommonNetworkFailure a numeric code and a message by branching on its variant and
 * calling the helper that matches the wrapped failure. The four functions below only forward to
 * these two properties. Each function has its own JVM name, so Java callers see no clashing
 * signatures.
 */
@file:JvmName("CommonNetworkFailureKt")

package ru.calvovel.android.network.intersection

import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

/**
 * Null is passed through unchanged from whichever helper handles the wrapped failure.
 */
val CommonNetworkFailure.codeOrNull: Int?
    get() = when (this) {
        is CommonNetworkFailure.Catalit -> getErrorCode(this.inner)
        is CommonNetworkFailure.Foundation -> getCodeOrNull(this.inner)
    }

val CommonNetworkFailure.errorMessage: String
    get() = when (this) {
        is CommonNetworkFailure.Catalit -> getErrorMessage(this.inner)
        is CommonNetworkFailure.Foundation -> getErrorMessage(this.inner)
    }

/**
 * Without the explicit names, this function and the extension below would both compile to a static
 * method taking one CommonNetworkFailure and clash.
 */
@JvmName("codeOrNullOf")
fun getCodeOrNull(failure: CommonNetworkFailure): Int? = failure.codeOrNull

@JvmName("codeOrNullExt")
fun CommonNetworkFailure.getCodeOrNull(): Int? = codeOrNull

@JvmName("errorMessageOf")
fun getErrorMessage(failure: CommonNetworkFailure): String = failure.errorMessage

@JvmName("errorMessageExt")
fun CommonNetworkFailure.getErrorMessage(): String = errorMessage
