package ru.calvovel.android.subscription.common.data.models

import androidx.annotation.Keep

/**
 * Kept from shrinking so Gson can still fill it by field name after minification.
 */
@Keep
data class QiwiError(
    val errorCode: String,
    val description: String
)
