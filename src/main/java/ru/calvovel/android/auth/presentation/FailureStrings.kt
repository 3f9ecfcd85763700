/*
 * Turns authorization, validation and network failures into string resource ids for display, and
 * builds a retry-countdown message for Compose. An auth request failure goes through the common
 * network mapper, which hands off to the foundation or Catalit mapper, so each nested failure ends
 * up as one resource id. Each mapper returns its `when` with no `else` over its type, so a new
 * failure case must be handled here before the code compiles.
 */
package ru.calvovel.android.auth.presentation

import android.text.format.DateUtils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import ru.calvovel.android.auth.R
import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure

/**
 * Mapper to convert [PhoneValidationFailure] to [StringRes]
 * */
@StringRes
internal fun PhoneValidationFailure.getStringRes(): Int {
    return when (this) {
        PhoneValidationFailure.EmptyPhone -> R.string.authorization_enter_phone_number
        PhoneValidationFailure.WrongPhone -> R.string.authorization_error_wrong_phone
    }
}

/**
 * Generates text that contains time before retry
 * */
@Composable
internal fun tooManyRequests(seconds: Int): AnnotatedString {
    // formatElapsedTime gives "MM:SS", or "H:MM:SS" from one hour up, so 75 seconds becomes
    // "01:15".
    val time = DateUtils.formatElapsedTime(seconds.toLong())
    // stringResource reads from the composition's context, which is why this function must be
    // @Composable.
    val resourceString = stringResource(R.string.authorization_code_timer, time)
    // The resource is parsed as HTML and then converted so its markup styling carries into Compose
    // text.
    return resourceString.fromHtml().toAnnotatedString()
}

/**
 * Mapper to convert [PasswordValidationFailure] to [StringRes]
 * */
@StringRes
internal fun PasswordValidationFailure.getStringRes(): Int {
    return when (this) {
        PasswordValidationFailure.EmptyPassword -> R.string.signup_error_password_no
        PasswordValidationFailure.PasswordTooShort -> R.string.authorization_password_too_short
    }
}

/**
 * Mapper to convert [AuthFailure] to [StringRes]
 * */
@StringRes
internal fun AuthFailure.getStringRes(): Int {
    return when (this) {
        // Both cases share the wrong-login-or-password message.
        AuthFailure.ValidationFailure,
        AuthFailure.WrongAuthData -> R.string.authorization_error_wrong_login_or_password
        is AuthFailure.RequestFailure -> networkFailure.getStringRes()
    }
}

/**
 * Mapper to convert [CommonNetworkFailure] to [StringRes]
 * */
@StringRes
internal fun CommonNetworkFailure.getStringRes(): Int {
    // Foundation and Catalit failures delegate to their own mappers.
    return when (this) {
        is CommonNetworkFailure.Foundation -> inner.getStringRes()
        is CommonNetworkFailure.Catalit -> inner.getStringRes()
    }
}

/**
 * Mapper to convert [NetworkFailure] to [StringRes]
 * */
@StringRes
internal fun NetworkFailure.getStringRes(): Int {
    // NoConnection shares its message with the Catalit NoConnection case, so a lost connection
    // reads the same from either source.
    return when (this) {
        is NetworkFailure.NoConnection -> R.string.internet_not_available
        is NetworkFailure.HttpFailure -> R.string.something_wrong
    }
}

/**
 * Mapper to convert [CatalitNetworkFailure] to [StringRes]
 * */
@StringRes
internal fun CatalitNetworkFailure.getStringRes(): Int {
    return when (this) {
        is CatalitNetworkFailure.CodeFailure -> when (errorCode) {
            // Both codes map to the same message; any code not listed here falls through to the
            // generic message.
            101100, 200005 -> R.string.school_account_info
            101059 -> R.string.library_man_info
            101187 -> R.string.library_unite_error_title
            101178 -> R.string.error_unite_lib_users
            101026 -> R.string.error_unite_users_too_many_attempts
            else -> R.string.something_wrong
        }
        is CatalitNetworkFailure.NoConnection -> R.string.internet_not_available
    }
}
