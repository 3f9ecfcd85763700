/*
 * Declares what a book list row needs from its host: opening, reading and playing books, price and
 * availability queries, downloaded files, and postponing, shelving and archiving. The nested
 * ActionCallback lets postponeBook and unpostponeBook report completion or error back for a book
 * id. The companion adds a shared static helper that picks the text, background and colour of a
 * format label from a book's classifier and flags.
 */
package ru.calvovel.android.booklist.ui.holders

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.strings.R

interface BookViewHolderProvider {
    interface ActionCallback {
        fun onActionComplete(bookId: Long)
        fun onActionError(bookId: Long)
    }

    fun tryRunRead(bookId: Long)
    fun openBook(context: Context, bookId: Long, listName: String?)
    /**
     * Every parameter after book has a default, so a caller may pass only context and book; source
     * may be null.
     */
    fun playBook(
        context: Context,
        book: BookInfoDomain,
        forFragment: Boolean = false,
        openPlayerActivity: Boolean = false,
        source: SourceInternal? = null
    )
    fun isPurchaseInProgress(bookId: Long): Boolean
    fun getActualFinalPrice(book: BookInfoDomain): Float
    fun getActualBasePrice(book: BookInfoDomain): Float
    fun isBookAvailableForFreeReading(bookMainInfo: BookInfoDomain): Boolean
    fun isBookAvailableByOperatorSubscription(bookMainInfo: BookInfoDomain): Boolean

    fun shouldShowReadByOperatorSubscription(book: BookInfoDomain): Boolean

    fun isBookDownloaded(bookId: Long): Boolean
    fun deleteFiles(book: BookInfoDomain, context: Context)
    /**
     * Unlike unpostponeBook, this takes the whole book and a source, but both report their outcome
     * through the callback.
     */
    fun postponeBook(book: BookInfoDomain, callback: ActionCallback, sourceInternal: SourceInternal)
    fun unpostponeBook(bookId: Long, callback: ActionCallback)
    fun putBookInShelf(bookId: Long, source: SourceInternal)
    fun putToArchive(bookId: Long, context: Context, isFromOfflineMode: Boolean)
    /**
     * This is the only suspend member, so it must be called from a coroutine.
     */
    suspend fun isArchiveBook(bookId: Long): Boolean
    fun openBuyOfertaUrl(context: Context)
    fun showRejectedReasonDialog(reason: String, date: String)

    companion object {
        // JvmStatic lets Java callers use this as a static method on BookViewHolderProvider rather
        // than through Companion.
        @JvmStatic
        fun initBookFormatLabel(book: BookInfoDomain, tvDataFormat: TextView) {
            val context = tvDataFormat.context
            // The when takes the first true branch, so order decides the label: a draft podcast is
            // labelled as a draft, and a TTS audiobook that is also a PDF gets the robovoice
            // label.
            when {
                // This is checked before the plain audio branch, so TTS audiobooks never fall
                // through to the generic audio label.
                book.classifier.isTtsAudioBook() -> {
                    tvDataFormat.setText(R.string.robovoice_for_label)
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_audio_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                book.classifier.isPdf() -> {
                    tvDataFormat.setText(R.string.pdf_for_label)
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_pdf_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                // The text stays the draft label, but the background follows the media: a draft
                // audiobook gets the audio background, a text draft gets the draft background.
                book.isDraft -> {
                    // The draft, podcast and audio strings are uppercased in the device's default
                    // locale; the other labels are set from resources as they are.
                    tvDataFormat.text = context.getString(R.string.draft_for_label).uppercase(Locale.getDefault())
                    tvDataFormat.background = ContextCompat.getDrawable(context,
                        if (book.isAudio) ru.calvovel.android.commons.R.drawable.bg_source_type_audio_label else ru.calvovel.android.commons.R.drawable.bg_source_type_draft_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                book.isAnyPodcast -> {
                    tvDataFormat.text = context.getString(R.string.podcast_text_label).uppercase(Locale.getDefault())
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_podcast_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                // Webtoons and webtoon chapters share the text label's background but show their
                // own string.
                book.isWebtoon || book.isWebtoonChapter -> {
                    tvDataFormat.setText(R.string.book_card_webtoon)
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_text_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                // Any book that reaches here and is not audio counts as text.
                !book.isAudio -> {
                    tvDataFormat.setText(R.string.text_for_label)
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_text_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }

                else -> {
                    // Reached only by audio books that matched none of the earlier flags; like
                    // every other branch, it sets white text.
                    tvDataFormat.text = context.getString(R.string.book_details_audio_version).uppercase(Locale.getDefault())
                    tvDataFormat.background = ContextCompat.getDrawable(context, ru.calvovel.android.commons.R.drawable.bg_source_type_audio_label)
                    tvDataFormat.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.design.R.color.white))
                }
            }
        }
    }
}
