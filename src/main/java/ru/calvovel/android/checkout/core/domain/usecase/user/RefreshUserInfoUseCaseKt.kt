/*
 * Maps each RefreshUserInfoFailure case to a string resource for showing the error. The when has
 * no else, so a new failure subtype needs a branch; UnknownError is matched by type because it
 * holds fields.
 */
@file:JvmName("RefreshUserInfoUseCaseKt")

package ru.calvovel.android.checkout.core.domain.usecase.user

import androidx.annotation.StringRes

import ru.calvovel.android.strings.R

@get:StringRes
val RefreshUserInfoFailure.stringRes: Int
    get() = when (this) {
        RefreshUserInfoFailure.NetworkUnavailable -> R.string.payment_failed_error_connection
        is RefreshUserInfoFailure.UnknownError -> R.string.purchase_user_update_unknown_error
        RefreshUserInfoFailure.UserNotAuthorized -> R.string.payment_failed_error_authorization
        RefreshUserInfoFailure.WrongRequestParams -> R.string.purchase_user_update_error
    }
