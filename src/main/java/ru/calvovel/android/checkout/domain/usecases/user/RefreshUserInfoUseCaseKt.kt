/*
 * Maps each refresh failure to a string resource id for display. JvmName fixes the Java facade
 * class name, and @get:StringRes marks the getter so lint checks that its result is used as a
 * string id.
 */
@file:JvmName("RefreshUserInfoUseCaseKt")

package ru.calvovel.android.checkout.domain.usecases.user

import androidx.annotation.StringRes
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.NetworkUnavailable
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.UnknownError
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.UserNotAuthorized
import ru.calvovel.android.checkout.domain.usecases.user.RefreshUserInfoFailure.WrongRequestParams
import ru.calvovel.android.get.book.R

@get:StringRes
val RefreshUserInfoFailure.stringRes: Int
    get() = when (this) {
        NetworkUnavailable -> R.string.payment_failed_error_connection
        is UnknownError -> R.string.purchase_user_update_unknown_error
        UserNotAuthorized -> R.string.payment_failed_error_authorization
        WrongRequestParams -> R.string.purchase_user_update_error
    }
