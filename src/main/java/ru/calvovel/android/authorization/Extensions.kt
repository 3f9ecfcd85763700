/*
 * Helpers for the authorization code: a rough email check and a one-line log description for each
 * AuthFailure kind.
 */
package ru.calvovel.android.authorization

import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

/**
 * Any string containing '@' counts as an email, so "a@b" is true and "user" is false.
 */
internal fun String.isEmail() = contains('@')

/**
 * The when returns a value with no else branch, so it must cover every AuthFailure case. Only the
 * two network-backed cases add the code and error message from their networkFailure.
 */
internal fun AuthFailure.reasonForLog(): String = when (this) {
    is AuthFailure.RequestFailure -> "RequestFailure with code ${getCodeOrNull(networkFailure)} with error message ${getErrorMessage(networkFailure)}"
    is AuthFailure.ServerForbiddenError -> "ServerForbiddenError with code ${getCodeOrNull(networkFailure)} with error message ${getErrorMessage(networkFailure)}"
    is AuthFailure.ValidationFailure -> "ValidationFailure"
    is AuthFailure.WrongAuthData -> "WrongAuthData"
}
