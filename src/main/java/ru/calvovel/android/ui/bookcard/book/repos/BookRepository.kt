package ru.calvovel.android.ui.bookcard.book.repos

import okhttp3.OkHttpClient
import okhttp3.Request
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.reader.entities.ReaderTocItem
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory

class BookRepository(private val resourceUrlGenerator: ResourceUrlGenerator) {
    fun loadToc(bookId: Long): ArrayList<ReaderTocItem> {
        val result = ArrayList<ReaderTocItem>()
        try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(resourceUrlGenerator.getTocResourceUrl(bookId))
                .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@use
                }
                response.body?.let { responseBody ->
                    val dbFactory = DocumentBuilderFactory.newInstance()
                    val db: DocumentBuilder = dbFactory.newDocumentBuilder()
                    val tocXMLString = responseBody.string()
                    val tocXML: Document = db.parse(ByteArrayInputStream(tocXMLString.toByteArray()))
                    tocXML.documentElement.getElementsByTagName("toc-item").run {
                        repeat(length) { i ->
                            val tocItem = item(i)
                            if (tocItem is Element) {
                                result.add(
                                    ReaderTocItem(
                                        "fakepointer",
                                        // Text content, or the "title" attribute when there is none
                                        tocItem.firstChild?.nodeValue
                                            ?: tocItem.getAttribute("title"),
                                        tocItem.getAttribute("deep").toInt(),
                                        tocItem.getAttribute("n").toInt(),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

        return result
    }
}
