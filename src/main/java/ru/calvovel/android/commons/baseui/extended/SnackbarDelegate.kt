/*
 * Contract for showing snackbars from string resources, either with a listener-driven action
 * button or with a message only.
 */
package ru.calvovel.android.commons.baseui.extended

import android.view.View

import androidx.annotation.StringRes

interface SnackbarDelegate {

    fun showSnackbarOnMainActivity(
        @StringRes messageStringRes: Int,
        @StringRes actionStringRes: Int,
        actionListener: View.OnClickListener
    )

    fun showMessageOnActivity(@StringRes messageStringRes: Int)
}
