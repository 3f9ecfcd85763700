/*
 * Shows an info dialog with two rounded book covers, one for an audio book and one for a text
 * book, and starts loading the text book by its id. The Builder collects the ids, title, author,
 * covers, price and an action-from string, and newInstance packs them into the arguments Bundle.
 * onCreate checks that every key except the action-from one is present and copies the values into
 * fields. init then loads both covers through Glide and calls BookHelper.loadBook with a
 * BookLoadCallback that holds this dialog. onAttach creates two coroutine scopes, one on the
 * default dispatcher and one on the main dispatcher, and onDetach cancels both.
 */
package ru.calvovel.android.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import p.a.a.z.d.BookLoadCallback
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.utils.GlideApp

class TtsAudioInfoDialog : BaseDialogFragment() {
    /**
     * These fields mirror the arguments Bundle and keep their defaults until onCreate copies the
     * values in.
     */
    private var textBookId: Long = 0
    private var audioTtsBookId: Long = 0
    private var bookTitle: String? = null
    private var bookPrice: Float = 0f
    private var bookAuthor: String? = null
    /**
     * Reading either cover before onCreate has run throws UninitializedPropertyAccessException.
     */
    private lateinit var textBookCover: String
    private lateinit var audioBookCover: String
    /**
     * The scopes exist only between onAttach and onDetach, and using one before onAttach throws
     * because it is lateinit.
     */
    private lateinit var bgScope: CoroutineScope
    private lateinit var mainScope: CoroutineScope

    override fun getLayoutResId(): Int {
        return R.layout.dialog_info_audio_present
    }

    override fun init(savedInstanceState: Bundle?) {
        // Covers are read from fields filled in onCreate, which runs before init, so the lateinit
        // values are set here.
        val ivCover1: ImageView = requireView().findViewById(R.id.iv_audio_present_info_dialog_1)
        loadCover(ivCover1, audioBookCover)
        val ivCover2: ImageView = requireView().findViewById(R.id.iv_audio_present_info_dialog_2)
        loadCover(ivCover2, textBookCover)
        // Loading goes by textBookId, not audioTtsBookId, and the callback receives this dialog.
        BookHelper.loadBook(textBookId, BookLoadCallback(this))
    }

    /**
     * Decodes the url as a bitmap and fits it to the view. It rounds the corners with radius 3 and
     * margin 0, cross-fades the image in over the placeholder colour, and leaves the disk caching
     * choice to Glide. requireContext throws if the fragment is not attached.
     */
    fun loadCover(iv: ImageView, url: String?) {
        GlideApp.with(requireContext())
            .asBitmap()
            .load(url)
            .transition(BitmapTransitionOptions().crossFade())
            .fitCenter()
            .placeholder(R.color.book_card_view_placeholder)
            .transform(
                RoundedCornersTransformation(3, 0)
            )
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(iv)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each scope gets its own Job, so cancelling one does not cancel the other, and each
        // attach builds fresh scopes.
        bgScope = CoroutineScope(Dispatchers.Default + Job())
        mainScope = CoroutineScope(Dispatchers.Main + Job())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // All arguments must be present
        if (bundle == null
            || !bundle.containsKey(ARG_TEXT_BOOK_ID)
            || !bundle.containsKey(ARG_BOOK_TITLE)
            || !bundle.containsKey(ARG_BOOK_PRICE)
            || !bundle.containsKey(ARG_BOOK_AUTHOR)
            || !bundle.containsKey(ARG_TEXT_BOOK_COVER)
            || !bundle.containsKey(ARG_AUDIO_BOOK_COVER)
            || !bundle.containsKey(ARG_AUDIO_TTS_BOOK_ID)
        ) {
            // A null Bundle or any missing key fails creation here. ARG_ACTION_FROM is not
            // checked, so it may be absent.
            throw RuntimeException("must set type")
        }
        textBookId = bundle.getLong(ARG_TEXT_BOOK_ID)
        audioTtsBookId = bundle.getLong(ARG_AUDIO_TTS_BOOK_ID)
        // containsKey is also true for a key stored with a null value, so !! would throw in that
        // case; newInstance only stores non-null covers.
        textBookCover = bundle.getString(ARG_TEXT_BOOK_COVER)!!
        audioBookCover = bundle.getString(ARG_AUDIO_BOOK_COVER)!!
        bookTitle = bundle.getString(ARG_BOOK_TITLE)
        bookAuthor = bundle.getString(ARG_BOOK_AUTHOR)
        bookPrice = bundle.getFloat(ARG_BOOK_PRICE)
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling the Jobs stops any coroutines still running in either scope once the fragment
        // leaves its context.
        bgScope.cancel()
        mainScope.cancel()
    }

    companion object {
        /**
         * Each key is prefixed with the class's simple name, so it does not clash with other keys
         * in the same Bundle. The keys are public, so other code can read these arguments.
         */
        val ARG_TEXT_BOOK_ID: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_TEXT_BOOK_ID"
        val ARG_AUDIO_TTS_BOOK_ID: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_AUDIO_TTS_BOOK_ID"
        val ARG_TEXT_BOOK_COVER: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_TEXT_BOOK_COVER"
        val ARG_AUDIO_BOOK_COVER: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_AUDIO_BOOK_COVER"
        val ARG_BOOK_TITLE: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_BOOK_TITLE"
        val ARG_BOOK_PRICE: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_BOOK_PRICE"
        val ARG_BOOK_AUTHOR: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_BOOK_AUTHOR"
        val ARG_ACTION_FROM: String =
            TtsAudioInfoDialog::class.java.simpleName + ".ARG_ACTION_FROM"

        @JvmStatic
        fun newBuilder(): Builder {
            return Builder()
        }

        /**
         * Only actionFrom may be null here, so a Bundle built by this method always passes the
         * containsKey checks in onCreate.
         */
        private fun newInstance(
            textBookId: Long,
            audioTtsBookId: Long,
            bookTitle: String,
            bookAuthor: String,
            textBookCover: String,
            audioBookCover: String,
            bookPrice: Float,
            actionFrom: String?
        ): TtsAudioInfoDialog {
            val fragment = TtsAudioInfoDialog()

            val args = Bundle()
            args.putLong(ARG_TEXT_BOOK_ID, textBookId)
            args.putLong(ARG_AUDIO_TTS_BOOK_ID, audioTtsBookId)
            args.putString(ARG_BOOK_TITLE, bookTitle)
            args.putString(ARG_BOOK_AUTHOR, bookAuthor)
            args.putString(ARG_TEXT_BOOK_COVER, textBookCover)
            args.putString(ARG_AUDIO_BOOK_COVER, audioBookCover)
            args.putFloat(ARG_BOOK_PRICE, bookPrice)
            args.putString(ARG_ACTION_FROM, actionFrom)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Dialog builder class
     */
    class Builder {
        /**
         * The ids and price default to 0, and the strings default to null until their setters are
         * called.
         */
        private var textBookId: Long = 0
        private var audioTtsBookId: Long = 0
        private var bookTitle: String? = null
        private var bookAuthor: String? = null
        private var bookPrice: Float = 0f
        private var textBookCover: String? = null
        private var audioBookCover: String? = null
        private var actionFrom: String? = null

        /**
         * Sets book id
         *
         * @param bookId book id
         */
        fun setTextBookId(bookId: Long): Builder {
            this.textBookId = bookId
            return this
        }

        fun setAudioTtsBookId(bookId: Long): Builder {
            this.audioTtsBookId = bookId
            return this
        }

        /**
         * Sets book cover url
         *
         * @param bookCover book cover url
         */
        fun setTextBookCover(bookCover: String): Builder {
            this.textBookCover = bookCover
            return this
        }

        /**
         * Sets book cover url
         *
         * @param bookCover book cover url
         */
        fun setAudioBookCover(bookCover: String): Builder {
            this.audioBookCover = bookCover
            return this
        }

        /**
         * Sets book price
         *
         * @param bookPrice book price
         */
        fun setBookPrice(bookPrice: Float): Builder {
            this.bookPrice = bookPrice
            return this
        }

        /**
         * Sets book title
         *
         * @param bookTitle book title
         */
        fun setBookTitle(bookTitle: String): Builder {
            this.bookTitle = bookTitle
            return this
        }

        /**
         * Sets book author
         *
         * @param author book author
         */
        fun setBookAuthor(author: String): Builder {
            this.bookAuthor = author
            return this
        }

        /**
         * Sets action from arg
         *
         * @param actionFrom action from value
         */
        fun setActionFrom(actionFrom: String): Builder {
            // The parameter is non-null, but build passes null when this setter is never called.
            this.actionFrom = actionFrom
            return this
        }

        /**
         * Build new dialog instance
         *
         * @return new dialog instance
         */
        fun build(): BaseDialogFragment {
            // The !! calls throw NullPointerException if the title, author or either cover was
            // never set, while the ids and price fall back to 0. For example,
            // newBuilder().setTextBookId(5).build() throws at bookTitle!!.
            return newInstance(
                textBookId,
                audioTtsBookId,
                bookTitle!!,
                bookAuthor!!,
                textBookCover!!,
                audioBookCover!!,
                bookPrice,
                actionFrom
            )
        }
    }
}
