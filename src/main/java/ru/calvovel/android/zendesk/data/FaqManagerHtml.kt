package ru.calvovel.android.zendesk.data

// Replaces the first regex match with explicit width and height attributes
internal fun appendMissingAttr(html: String, regex: Regex, width: Float, height: Float): String =
    regex.replaceFirst(html, "width=\"$width\" height=\"$height\"")
