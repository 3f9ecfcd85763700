/*
 * Shows a progress dialog titled by a string resource, and closes it.
 */
package ru.calvovel.android.sharemanager.di.deps

import androidx.annotation.StringRes

interface ProgressDialogProvider {
    fun closeProgressDialog()
    fun showProgressDialog(@StringRes title: Int)
}
