/*
 * Reports language checks and shows snackbar messages in a given context, from either a resource
 * id or literal text.
 */
package ru.calvovel.android.sharemanager.di.deps

import android.content.Context
import androidx.annotation.StringRes

interface UtilsProvider {
    fun isDeutschLang() : Boolean
    fun isRussianLang() : Boolean
    fun isPolandLang() : Boolean
    fun showSnackbarMessage(context: Context, @StringRes message: Int)
    fun showSnackbarMessage(context: Context, message: String)
}
