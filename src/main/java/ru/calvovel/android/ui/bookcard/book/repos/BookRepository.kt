/*
 * Loads book-card data from three independent sources. The table of contents is fetched over HTTP
 * and parsed from XML. The book's file groups come from the catalog client's callback API, wrapped
 * as a suspend call. Podcast pricing and episode counts come from the local database cache. Only
 * the table-of-contents loader uses the injected URL generator, and it blocks the calling thread.
 */
package ru.calvovel.android.ui.bookcard.book.repos

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.bookinfo.data.PodcastInfoDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.BookMediaGroup
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.PodcastInfo
import ru.calvovel.android.reader.entities.ReaderTocItem
import org.w3c.dom.Document
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.coroutines.resume

class BookRepository(private val resourceUrlGenerator: ResourceUrlGenerator) {
    /**
     * Returns an empty list when anything fails: a non-success status, a missing body, unparsable
     * XML, or a missing or non-numeric "deep" or "n" attribute, because every Throwable is caught.
     * Items parsed before a failure stay in the returned list.
     */
    fun loadToc(bookId: Long): ArrayList<ReaderTocItem> {
        val result = ArrayList<ReaderTocItem>()
        try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(resourceUrlGenerator.getTocResourceUrl(bookId))
                .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // Leaves only the use block, so the response is still closed and the empty
                    // list is returned.
                    return@use
                }
                response.body?.let { responseBody ->
                    val dbFactory = DocumentBuilderFactory.newInstance()
                    val db: DocumentBuilder = dbFactory.newDocumentBuilder()
                    val tocXMLString = responseBody.string()
                    // The body is turned back into UTF-8 bytes because the parser takes a stream.
                    val tocXML: Document = db.parse(ByteArrayInputStream(tocXMLString.toByteArray()))
                    // getElementsByTagName returns every descendant toc-item in document order, so
                    // nested entries come out flat and their nesting survives only through the
                    // "deep" attribute.
                    tocXML.documentElement.getElementsByTagName("toc-item").run {
                        repeat(length) { i ->
                            val tocItem = item(i)
                            // Text and other non-element nodes are skipped.
                            if (tocItem is Element) {
                                // Example: <toc-item deep="1" n="4">Chapter</toc-item> yields
                                // title "Chapter", depth 1 and number 4. A missing attribute gives
                                // "", and toInt then throws, ending the loop.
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

    /**
     * The book's file groups from the server; null when the request fails.
     */
    suspend fun requestFiles(bookId: Long): List<BookMediaGroup>? = suspendCancellableCoroutine { continuation ->
        LTCatalitClient.getInstance().requestBookFiles(
            bookId,
            { groups -> if (continuation.isActive) continuation.resume(groups) },
            { _, _ -> if (continuation.isActive) continuation.resume(null) }
        )
    }

    /**
     * Price and episode counts of a podcast from its stored podcast collection entry; null when
     * the podcast has none stored.
     */
    fun loadPodcastResponse(bookId: Long): PodcastInfo? =
        PodcastInfoDataSource(DatabaseHelper.getInstance()).getPodcastCollectionDbFromCache(bookId)?.let {
            // Null episode and left-to-buy counts become 0, and the boolean completeness flag
            // becomes 1 or 0.
            PodcastInfo(
                cntOfEpisodes = it.podcastEpisodesCount ?: 0,
                podcastComplete = if (it.podcastComplete) 1 else 0,
                basePrice = it.basePrice,
                finalPrice = it.finalPrice,
                inappPrice = it.inappPrice,
                inappName = it.inappName,
                leftToBuy = it.podcastLeftToBuy ?: 0,
                dateWritten = it.dateWritten,
            )
        }
}
