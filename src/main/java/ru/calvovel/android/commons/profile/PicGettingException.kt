package ru.calvovel.android.commons.profile

import androidx.annotation.StringRes

/**
 * A failure to fetch, upload or delete the user's picture; [messageRes] is the text to show for it.
 */
class PicGettingException(@StringRes val messageRes: Int) : Exception()
