/*
 * A dialog button: a string-resource title plus a settable click handler.
 */
package ru.calvovel.android.ui.viewmodels

import androidx.annotation.StringRes

data class DialogItemButton(
    @StringRes val title: Int,
) {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    var clickListener: (() -> Unit)? = null
}
