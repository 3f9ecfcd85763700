/*
 * Reads the 3-D Secure result that a web page holds in a transaction element and reports it
 * through a callback. The page script in the companion object passes that element's markup to
 * processHTML. processHTML compacts the markup, parses it into nested maps with XmlToMap and reads
 * the code, id, Html and errorCode entries. It then posts one outcome to the handler, so
 * JsCallback runs on the handler's thread rather than on the thread that calls the JavaScript
 * bridge.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.threeds

import android.os.Handler
import android.webkit.JavascriptInterface
import java.io.ByteArrayInputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import org.xml.sax.InputSource
import ru.calvovel.android.core.utils.XmlToMap

class JavaScript3dsecureInterface(private val callback: JsCallback, private val handler: Handler) {

    interface JsCallback {
        fun on3dsRequired(html: String)
        fun on3dsSuccess()
        fun on3dsError(errorCode: Int, code: Int)
    }

    @JavascriptInterface
    fun processHTML(content: String) {
        // Whitespace is stripped so that text values parse as numbers. For example, a code of "
        // 200\n" becomes "200".
        val cleanHtml = content.replace("\n", "")
            .replace(" ", "")
        val encoding = CHARSET
        val result: Map<String, Any>? = try {
            val input = ByteArrayInputStream(cleanHtml.toByteArray())
            val source = InputSource(input).apply {
                this.encoding = encoding
            }
            val result = XmlToMap.parse(source)
            if (result.isNullOrEmpty() || !result.containsKey(EL_TRANSACTION))
                null
            else result
        } catch (e: Exception) {
            null
        }

        if (result == null) {
            // Zero for both arguments means the response could not be read.
            handler.post { callback.on3dsError(0, 0) }
            return
        }
        // This unchecked cast assumes the parser turns the transaction element into a nested map.
        val transaction = result[EL_TRANSACTION] as Map<String, Any>
        if (!transaction.containsKey(EL_CODE) || !transaction.containsKey(EL_ID)) {
            handler.post { callback.on3dsError(0, 0) }
            return
        }
        val code = try {
            // Each child element is a map whose text entry holds its content. A missing or
            // non-numeric value falls to the catch block.
            val code =
                (transaction[EL_CODE] as Map<String, String>)[EL_TEXT]!!.toInt()

            // The transaction id is only checked to be a valid number
            (transaction[EL_ID] as Map<String, String>)[EL_TEXT]!!.toLong()

            code
        } catch (e: Exception) {
            handler.post { callback.on3dsError(0, 0) }
            return
        }
        when (code) {
            // This code means the challenge page must be shown. Its markup is URL-decoded, so
            // "%3Cform%3E" becomes "<form>".
            6008 -> {
                val html = try {
                    URLDecoder.decode(
                        (transaction[EL_HTML] as Map<String, String>)[EL_TEXT],
                        encoding
                    )
                } catch (e: Exception) {
                    handler.post { callback.on3dsError(0, code) }
                    return
                }
                handler.post { callback.on3dsRequired(html) }
            }
            200 -> {
                handler.post { callback.on3dsSuccess() }
            }
            else -> {
                // A missing or non-numeric errorCode becomes 0, but the transaction code is still
                // passed on.
                if (transaction.containsKey(EL_ERROR_CODE)) {
                    val errorCode = (transaction[EL_ERROR_CODE] as Map<String, String>)[EL_TEXT]
                    handler.post { callback.on3dsError(errorCode?.toIntOrNull() ?: 0, code) }

                } else {
                    handler.post { callback.on3dsError(0, code) }
                }
            }
        }

    }

    companion object {
        /**
         * Script that takes the content of the page's transaction element
         * and passes it to [processHTML].
         */
        const val EXCTRACT_CONTENT_CODE =
            "javascript:window.JavaScriptThreeDs.processHTML('<transaction>'+document.getElementsByTagName('transaction')[0].innerHTML+'</transaction>');"
        /**
         * The same charset sets the parser input encoding and the URL decoding.
         */
        const val CHARSET = "UTF-8"
        const val EL_TRANSACTION = "transaction"
        const val EL_TEXT = "text"
        const val EL_CODE = "code"
        const val EL_ERROR_CODE = "errorCode"
        const val EL_ID = "id"
        const val EL_HTML = "Html"
    }
}
