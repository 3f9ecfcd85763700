/*
 * Picks the string resource to show for a NetworkFailure.
 */
package ru.calvovel.android.auth.presentation.social.ui

import androidx.annotation.StringRes
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.strings.R

val NetworkFailure.socNetStringRes
    @StringRes get() =
        when (this) {
            is NetworkFailure.HttpFailure ->
                when (code) {
                    // Only HTTP 403 gets the socnet login message; any other code, such as 500,
                    // falls to something_wrong.
                    403 -> R.string.socnet_login_error
                    else -> R.string.something_wrong
                }

            is NetworkFailure.NoConnection -> R.string.internet_not_available
        }
