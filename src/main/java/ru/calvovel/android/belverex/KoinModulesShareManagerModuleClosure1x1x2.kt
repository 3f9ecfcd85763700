/*
 * Implements UtilsProvider for ShareManagerImpl by forwarding to static Utils helpers. The three
 * language checks pass fixed language codes to Utils.isThatLangInterface.
 */
package ru.calvovel.android.belverex

import android.content.Context
import androidx.annotation.StringRes
import ru.calvovel.android.sharemanager.di.deps.UtilsProvider
import ru.calvovel.android.utils.Utils

class KoinModulesShareManagerModuleClosure1x1x2 : UtilsProvider {
    override fun isPolandLang(): Boolean {
        return Utils.isThatLangInterface("pl")
    }

    override fun isRussianLang(): Boolean {
        return Utils.isThatLangInterface("ru")
    }

    override fun isDeutschLang(): Boolean {
        return Utils.isThatLangInterface("de")
    }

    /**
     * Two snackbar overloads let callers pass either a string resource id or ready text. Both
     * forward the context and message unchanged.
     */
    override fun showSnackbarMessage(context: Context, @StringRes message: Int) {
        Utils.showSnackbarMessage(context, message)
    }

    override fun showSnackbarMessage(context: Context, message: String) {
        Utils.showSnackbarMessage(context, message)
    }

}
