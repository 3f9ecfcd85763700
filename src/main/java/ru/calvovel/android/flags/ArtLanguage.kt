package ru.calvovel.android.flags

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

val languageResourceCache = hashMapOf<String, Int>()

@SuppressLint("DiscouragedApi")
@StringRes
fun getLanguageStringResource(
    context: Context,
    countryIsoCode: String,
    @StringRes defaultResource: Int
): Int {
    val cacheKey = countryIsoCode
    languageResourceCache[cacheKey]?.let { return it }
    // Resolves the id by name at runtime, so a missing "book_card_content_<code>" string falls
    // back to defaultResource; getIdentifier returns 0 when nothing matches.
    val resId = context.resources.getIdentifier(
        "book_card_content_${countryIsoCode.lowercase()}",
        "string",
        context.packageName
    ).takeIf { it > 0 } ?: defaultResource

    // Only a resolved id is cached, so each call still gets its own defaultResource as fallback.
    if (resId != defaultResource) languageResourceCache[cacheKey] = resId
    return resId
}
