package ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

import java.util.HashMap
import java.util.Locale

/**
 * Keyed by the raw code, so "DE" and "de" get separate entries even though both resolve to the
 * same resource name.
 */
private val languageStringCache: HashMap<String, Int> = HashMap();

@SuppressLint("DiscouragedApi")
@StringRes
fun getLanguageStringResource(context: Context, countryIsoCode: String, @StringRes defaultResource: Int): Int {
    // getIdentifier returns 0 when no resource matches; only a resolved id is cached, so each call
    // still gets its own defaultResource as fallback.
    return languageStringCache[countryIsoCode]
        ?: context.resources.getIdentifier(
            "book_card_content_${countryIsoCode.lowercase(Locale.ROOT)}",
            "string",
            context.packageName
        ).let { result ->
            if (result > 0) result else null
        }
            ?.also { languageStringCache[countryIsoCode] = it }
            ?: defaultResource
}
