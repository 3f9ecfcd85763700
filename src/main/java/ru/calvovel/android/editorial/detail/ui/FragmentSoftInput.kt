package ru.calvovel.android.editorial.detail.ui

import androidx.fragment.app.Fragment
import ru.calvovel.android.commons.ui.hideKeyboard

/**
 * Hides the input method of the fragment's window, if the fragment has a view.
 */
internal fun Fragment.hideSoftInput() {
    view?.let { hideKeyboard(it) }
}
