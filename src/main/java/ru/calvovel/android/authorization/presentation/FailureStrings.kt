/*
 * Maps domain and network failures to string resource ids for the authorization screens. Each
 * mapping is an exhaustive when, so adding a failure case forces a new branch here. Network
 * failures nest: an auth request failure delegates to its network failure, and a common network
 * failure unwraps to either its Catalit or its foundation failure. Unknown server codes or error
 * types fall back to the generic "something wrong" text. The composable helpers at the end turn
 * resources into display text.
 */
package ru.calvovel.android.authorization.presentation

import android.text.format.DateUtils
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.calvovel.android.authorization.domain.usecase.LoginValidationFailure
import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.strings.R

/**
 * Validation failures and wrong auth data share one message, so the user sees the same text for
 * both.
 */
@StringRes
fun AuthFailure.getStringRes(): Int {
    return when (this) {
        is AuthFailure.RequestFailure -> networkFailure.getStringRes()
        is AuthFailure.ValidationFailure -> R.string.authorization_error_wrong_login_or_password
        is AuthFailure.WrongAuthData -> R.string.authorization_error_wrong_login_or_password
        is AuthFailure.ServerForbiddenError -> R.string.server_forbidden_error
    }
}

/**
 * One string per login failure; the same one-to-one pattern holds for the password and phone
 * mappings below.
 */
@StringRes
fun LoginValidationFailure.getStringRes(): Int {
    return when (this) {
        LoginValidationFailure.EmptyLogin -> R.string.authorization_error_empty_field
        LoginValidationFailure.WrongEmail -> R.string.authorization_error_wrong_email
    }
}

@StringRes
fun PasswordValidationFailure.getStringRes(): Int {
    return when (this) {
        PasswordValidationFailure.EmptyPassword -> R.string.signup_error_password_no
        PasswordValidationFailure.PasswordTooShort -> R.string.authorization_password_too_short
    }
}

@StringRes
fun PhoneValidationFailure.getStringRes(): Int {
    return when (this) {
        PhoneValidationFailure.WrongPhone -> R.string.authorization_error_wrong_phone
        PhoneValidationFailure.EmptyPhone -> R.string.authorization_enter_phone_number
    }
}

// The property forms that the failure texts read; their getters take other JVM names than the
// functions above.
@get:StringRes
@get:JvmName("authFailureStringRes")
val AuthFailure.stringRes: Int get() = getStringRes()

@get:StringRes
@get:JvmName("loginValidationFailureStringRes")
val LoginValidationFailure.stringRes: Int get() = getStringRes()

@get:StringRes
@get:JvmName("passwordValidationFailureStringRes")
val PasswordValidationFailure.stringRes: Int get() = getStringRes()

@get:StringRes
@get:JvmName("phoneValidationFailureStringRes")
val PhoneValidationFailure.stringRes: Int get() = getStringRes()

@get:StringRes
@get:JvmName("networkFailureStringRes")
val NetworkFailure.stringRes: Int get() = getStringRes()

@get:StringRes
@get:JvmName("networkFailureAttachMailStringRes")
val NetworkFailure.attachMailStringRes: Int get() = getAttachMailStringRes()

/**
 * Only unwraps the wrapped failure and returns whatever that type's own mapping yields.
 */
@StringRes
fun CommonNetworkFailure.getStringRes(): Int =
    when (this) {
        is CommonNetworkFailure.Catalit ->
            inner.getStringRes()

        is CommonNetworkFailure.Foundation ->
            inner.getStringRes()
    }

/**
 * Only a no-connection failure and four specific error codes get their own text; any other code
 * yields the generic message.
 */
@StringRes
fun CatalitNetworkFailure.getStringRes(): Int {
    return when (this) {
        is CatalitNetworkFailure.CodeFailure ->
            when (errorCode) {
                101187 -> R.string.library_unite_error_title
                101178 -> R.string.error_unite_lib_users
                101026 -> R.string.error_unite_users_too_many_attempts
                101059 -> R.string.library_man_info
                else -> R.string.something_wrong
            }

        is CatalitNetworkFailure.NoConnection -> R.string.internet_not_available
    }
}

@StringRes
fun NetworkFailure.getAttachMailStringRes(): Int {
    // Only an HTTP 422 is special-cased here; other HTTP codes and no-connection fall through to
    // the general mapping below.
    when (this) {
        // 422: the server rejected the e-mail as disposable
        is NetworkFailure.HttpFailure -> if (this.code == 422) {
            return R.string.authorization_error_disposable_email
        }

        is NetworkFailure.NoConnection -> {}
    }
    return this.getStringRes()
}

@StringRes
fun NetworkFailure.getStringRes(): Int {
    when (this) {
        is NetworkFailure.HttpFailure -> {
            // The branch depends on the foundation error's type string, not on the HTTP code. A
            // missing foundation error gives a null type, which lands in the generic else branch.
            when (this.foundationError?.errorType) {
                "SameLibraryMergeError" -> return R.string.error_unite_lib_users
                "MergeAttemptsExceededError" -> return R.string.error_unite_users_too_many_attempts
                "RTKMergeUnavailableError" -> return R.string.library_unite_error_title

                else -> return R.string.something_wrong
            }
        }

        is NetworkFailure.NoConnection -> return R.string.internet_not_available
    }
}

/**
 * The seconds left are formatted as elapsed time, so 75 becomes "01:15". That text goes into the
 * timer string, which is parsed as HTML and converted to an AnnotatedString so its markup shows in
 * Compose.
 */
@Composable
internal fun tooManyRequests(timeLeft: Int): AnnotatedString =
    stringResource(R.string.authorization_code_timer, DateUtils.formatElapsedTime(timeLeft.toLong()))
        .fromHtml()
        .toAnnotatedString()

/**
 * Reads the captcha retry text from resources in the current composition.
 */
@Composable
internal fun catpchaSkipped(): String = stringResource(R.string.yandex_captcha_retry)
