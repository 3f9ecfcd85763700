/*
 * Declares a content-language flag and a check that takes a language string.
 */
package ru.calvovel.android.providers

interface LanguageProvider {
    val isRuLanguageContent: Boolean
    fun isThatLangInterface(lang: String): Boolean
}
