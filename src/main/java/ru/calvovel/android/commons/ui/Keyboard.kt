/*
 * Shows, hides and queries the on-screen keyboard through the window insets API. The fragment
 * overloads build a controller for the activity window and delegate to the top-level functions.
 */
package ru.calvovel.android.commons.ui

import android.view.View
import android.widget.EditText

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard(view: View) {
    hideKeyboard(windowInsetsControllerCompat(view), view)
}

fun View.isKeyboardVisible(): Boolean {
    // Returns false when the view is not attached and so has no root insets.
    return ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}

fun Fragment.showKeyboard(view: EditText): Boolean {
    return showKeyboard(windowInsetsControllerCompat(view), view)
}

fun hideKeyboard(controller: WindowInsetsControllerCompat, view: View?) {
    // Focus is cleared only when this view holds it, so an unfocused view is left untouched.
    view?.takeIf { it.hasFocus() }?.clearFocus()
    controller.hide(WindowInsetsCompat.Type.ime())
}

/**
 * Returns the result of post, which is true when the show request was queued on the view's message
 * queue.
 */
fun showKeyboard(controller: WindowInsetsControllerCompat, view: EditText): Boolean {
    view.requestFocus()

    // show the keyboard once the focus request has been handled
    return view.post { controller.show(WindowInsetsCompat.Type.ime()) }
}
