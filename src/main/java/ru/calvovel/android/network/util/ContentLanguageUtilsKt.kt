/*
 * Converts two-letter content language codes to three-letter ones through a table built once from
 * the configured languages, and checks whether the content language is Russian. When isReadFree is
 * set, conversion always yields null.
 */
@file:JvmName("ContentLanguageUtilsKt")

package ru.calvovel.android.network.util

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.network.helper.ContentLanguageHelper

/**
 * Keyed by three-letter code with the two-letter id as value; only the eight ids listed get
 * entries, and a null language list leaves it empty.
 */
private val iso3ToIso2: HashMap<String, String> = HashMap<String, String>().apply {
    ContentLanguageHelper.getLanguages()?.forEach { languageConfig ->
        languageConfig.id?.let { id ->
            when (id) {
                "de" -> put("deu", id)
                "en" -> put("eng", id)
                "es" -> put("spa", id)
                "ru" -> put("rus", id)
                "pl" -> put("pol", id)
                "lv" -> put("lav", id)
                "et" -> put("est", id)
                "lt" -> put("lit", id)
            }
        }
    }
}

/**
 * Case-insensitive reverse lookup: "EN" lowercases to "en" and returns "eng" if English is
 * configured, while an unmapped code gives null.
 */
fun getLangFrom2ISOTo3ISO(lang2ISO: String): String? {
    if (!CoreDependencyStorage.coreDependency.appConfigurationProvider.appConfiguration.isReadFree) {
        val lowercased = lang2ISO.lowercase()
        if (iso3ToIso2.containsValue(lowercased)) {
            iso3ToIso2.forEach { (key, value) ->
                if (value == lowercased) {
                    return key
                }
            }
        }
    }
    return null
}

/**
 * True when the content language is Russian ("ru"); the interface language is not considered.
 */
fun isContentLangRussian(): Boolean = ContentLanguageHelper.getContentLanguage() == "ru"
