@file:JvmName("StringKt")

package ru.calvovel.android.core.utils.extensions

import android.net.Uri
import java.util.Locale

fun String?.capitalizeFirst(): String {
    return this?.replaceFirstChar {
        it.titlecase(Locale.getDefault())
    }
        ?: ""
}

fun String.capitalizeString(locale: Locale = Locale.getDefault()): String {
    if (!isEmpty()) {
        val firstCharacter = this[0]
        return if (Character.isLowerCase(firstCharacter)) {
            val titleCaseFirstLetter = firstCharacter.titlecase(locale)
            if (length > 1) {
                titleCaseFirstLetter + substring(1)
            } else {
                titleCaseFirstLetter
            }
        } else {
            return this
        }
    }
    return this
}

suspend fun String?.removeEmojis(): String {
    val emojisRegex =
        "[\\p{InEmoticons}\\p{InMiscellaneousSymbolsAndPictographs}\\p{InTransportAndMapSymbols}" +
                "\\p{InMiscellaneousSymbols}\\p{InDingbats}\\p{InVariationSelectors}" +
                "\\p{InSupplementalSymbolsAndPictographs}]+"
    return this?.replace(emojisRegex.toRegex(), "")?.trim()
        ?: ""
}

/**
 * Rebuilds the query without every "sid" parameter; repeated keys keep only their first value,
 * because getQueryParameter returns one value.
 */
fun Uri?.removeSid(): Uri? {
    if (this == null) return null

    val queryParameterNames = queryParameterNames
    val uriBuilder = buildUpon().clearQuery()

    for (key in queryParameterNames) {
        if (key == "sid") {
            continue
        }

        uriBuilder.appendQueryParameter(key, getQueryParameter(key))
    }

    return uriBuilder.build()
}

/** Whether this url's query parameter [key] holds exactly [value]. */
fun String.paramEqual(key: String, value: String): Boolean =
    Uri.parse(this).getQueryParameter(key) == value

/** Returns this uri with the query parameter key=value appended. */
fun Uri.addUriParameter(key: String, value: String): Uri =
    buildUpon().appendQueryParameter(key, value).build()

/**
 * Joins a server path to host with one slash between them; a path that is already a full link, or
 * has no host to join, is returned as it is.
 */
fun pathToFullLink(path: String, host: String?): String = when {
    host == null || path.startsWith("http://") || path.startsWith("https://") -> path
    else -> host.trimEnd('/') + "/" + path.trimStart('/')
}

/** The receiver form of [pathToFullLink]. */
@JvmName("receiverPathToFullLink")
fun String.pathToFullLink(host: String?): String = pathToFullLink(this, host)

/** [pathToFullLink] for a path that may be absent: a null path stays null. */
@JvmName("nullablePathToFullLink")
fun String?.pathToFullLink(host: String?): String? = this?.let { pathToFullLink(it, host) }

fun String?.removeSidFromUrl(): String? {
    // Null and empty input are returned unchanged, so null never becomes the string "null".
    if (this.isNullOrEmpty()) {
        return this
    }

    return Uri.parse(this).removeSid().toString()
}

fun String?.toSentenceCase(): String? {
    // Splits after each ., ! or ?, so "hi. there" becomes "Hi. There"; any run of whitespace after
    // the mark collapses to one space.
    val trailingSpacesRegex = Regex("(?<=[.!?])\\s+")
    val convertedSentence = runCatching {
        this?.split(trailingSpacesRegex)
            ?.joinToString(" ") { it.capitalizeFirst() }
    }.getOrNull()
    return convertedSentence ?: this
}
