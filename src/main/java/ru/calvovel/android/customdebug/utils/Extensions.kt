/*
 * Small helpers: copying text to the clipboard with a long toast, picking black or white for
 * legible contrast on a colour, and walking an XML string with a pull parser. The parser reports
 * each start tag's name attribute, each text chunk and each end tag to callbacks in document
 * order.
 */
package ru.calvovel.android.customdebug.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import java.io.IOException
import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.customdebug.R

fun Context.copyTextToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, R.string.design_system_copied, Toast.LENGTH_LONG).show()
}

@ColorInt
fun @receiver:ColorInt Int.getContrastColor(): Int {
    // A contrast call that throws, such as for a translucent receiver, counts as 0.0; ties,
    // including both calls failing, give black.
    val whiteContrast = runCatching { ColorUtils.calculateContrast(Color.WHITE, this) }.getOrDefault(0.0)
    val blackContrast = runCatching { ColorUtils.calculateContrast(Color.BLACK, this) }.getOrDefault(0.0)
    return when {
        whiteContrast > blackContrast -> Color.WHITE
        else -> Color.BLACK
    }
}

fun String.parseXml(
    onStartTag: (colorName: String?) -> Unit,
    onText: (colorValue: String) -> Unit = {},
    onEndTag: () -> Unit = {}
) {
    try {
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        parser.setInput(StringReader(this))

        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    val tagName = runCatching {
                        // Null asks for the attribute with no namespace; a tag without name gives
                        // null.
                        parser.getAttributeValue(null, "name")
                    }.getOrNull()
                    onStartTag(tagName)
                }

                XmlPullParser.END_TAG -> {
                    onEndTag()
                }

                XmlPullParser.TEXT -> {
                    onText(parser.text)
                }
            }
            eventType = parser.next()
        }
    } catch (e: XmlPullParserException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
