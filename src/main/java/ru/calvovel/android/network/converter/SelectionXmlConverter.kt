/*
 * Builds one FictionBookMarkup XML string from a list of Selection objects by string
 * concatenation. toXML writes one Selection element per item, with attributes for group, clamped
 * percent, class, id, title, pointer, art id and update time, then Note children and an optional
 * Extract element. escapeXml encodes every text attribute and note, and
 * getSelectionPointerWithoutOffset supplies the trimmed pointer for group 3 extracts.
 */
package ru.calvovel.android.network.converter

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.Selection
import ru.calvovel.android.network.R
import timber.log.Timber

/**
 * Encodes the five XML special characters as entities; because value.toString() is used, a null
 * value becomes the text null.
 */
private fun escapeXml(value: Any?): String {
    val text = value.toString()
    val sb = StringBuilder(text.length)
    for (c in text) {
        when (c) {
            '&' -> sb.append("&amp;")
            '<' -> sb.append("&lt;")
            '>' -> sb.append("&gt;")
            '"' -> sb.append("&quot;")
            '\'' -> sb.append("&apos;")
            else -> sb.append(c)
        }
    }
    return sb.toString()
}

/**
 * Cuts the pointer at its first dot and closes it with a parenthesis, then keeps what precedes
 * point( and appends the rest from the first slash, so point(/1/2.5) gives /1/2). Throws if the
 * pointer lacks a dot or point(.
 */
fun getSelectionPointerWithoutOffset(selection: Selection): String? {
    val selectionPointer: String = selection.selectionPointer
    var stringOriginal = selectionPointer.substring(0, selectionPointer.indexOf("."))
    stringOriginal = "$stringOriginal)"
    val firstIdx: Int = stringOriginal.indexOf("point(")
    val result = stringOriginal.substring(0, firstIdx)
    val s = stringOriginal.substring(stringOriginal.indexOf("/"), stringOriginal.length)

    return result + s
}

fun toXML(readPercent: Int,
          selections: List<Selection>): String? {
    var xml = "<FictionBookMarkup xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0/markup\" xmlns:fb=\"http://www.gribuser.ru/xml/fictionbook/2.0\" >"

    for (s in selections) {
        val group: Int = s.group
        xml += "<Selection"
        xml += " group=\"" + s.group + '"'

        if (s.isPosition) {
            val percent: Int
            // Clamps readPercent to 0..100, so 120 gives 100 and -5 gives 0.
            if (readPercent > 100)
                percent = 100
            else if (readPercent < 0)
                percent = 0
            else
                percent = readPercent

            xml += " percent=\"$percent\""
        }

        var selectionColor = s.selectionColor
        // A non-empty stored color wins; otherwise group 1 uses default, group 3 uses basic, and
        // other groups get no class attribute.
        if (selectionColor != null && selectionColor.isNotEmpty()) {
        } else if (group == 1) {
            selectionColor = "default"
        } else if (group == 3) {
            selectionColor = "basic"
        } else {
            selectionColor = ""
        }
        if (selectionColor.isNotEmpty())
            xml += " class=\"" + escapeXml(selectionColor) + '"'

        xml += " id=\"" + escapeXml(s.id) + '"'

        // Group 1 selections are bookmarks and always carry a title
        if (group == 1) {
            var title = s.title
            // A missing or empty bookmark title falls back to the localized string resource.
            if (title == null || title.isEmpty())
                title = CoreDependencyStorage.coreDependency.context.resources.getString(R.string.reader_bookmark_title)
            xml += " title=\"" + escapeXml(title) + '"'
        }

        xml += " selection=\"" + escapeXml(s.selectionPointer) + '"'
        xml += " art-id=\"" + escapeXml(s.artId) + '"'
        xml += " last-update=\"" + escapeXml(s.lastUpdated) + '"'

        xml += " >"

        for (note in s.notes) {
            xml += "<Note>"
            xml += "<p>" + escapeXml(note.text) + "</p>"
            xml += "</Note>"
        }

        // Group 0 extracts need the isExtractNeeded flag; group 3 extracts need at least one note,
        // whose first text becomes selection-text.
        if (group == 0 && s.isExtractNeeded) {
            xml += "<Extract"
            xml += " original-location=\"" + escapeXml(s.extractOriginalLocation) + '"'
            xml += " />"
        } else if (group == 3 && s.notes.size > 0) {
            xml += "<Extract"
            xml += " selection-text=\"" + escapeXml(s.notes[0].text) + '"'
            xml += " original-location=\"" + escapeXml(getSelectionPointerWithoutOffset(s)) + '"'
            xml += " />"
        }

        xml += "</Selection>"
    }

    xml += "</FictionBookMarkup>"
    Timber.d("Bookmark xml=%s", xml)
    return xml
}
