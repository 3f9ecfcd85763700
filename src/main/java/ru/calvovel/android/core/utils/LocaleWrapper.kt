/*
 * Reads the language code of the current default locale afresh on each call.
 */
package ru.calvovel.android.core.utils

import java.util.Locale

class LocaleWrapper {
    fun getDefaultLanguage(): String? {
        return Locale.getDefault().language
    }
}
