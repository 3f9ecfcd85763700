/*
 * Shows a dialog announcing gift books from a collection, with a book-count line and up to seven
 * overlapping covers. newInstance stores the collection id and count as arguments. onCreate
 * requires both, builds the collection URL and subscribes to the book-list and list-state flows.
 * init binds the view and asks the load scenario, on the IO dispatcher, to fetch the collection
 * sorted by popularity. Books then arrive through BookCollectionCollector, which calls
 * loadBookInfoImages, and error states show a message.
 */
package ru.calvovel.android.ui.dialogs.coupon

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import ru.calvovel.android.R
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.databinding.DialogCouponCollectionGiftBinding
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase

/**
 * These argument keys are written by newInstance and read by the lazy getters. onCreate throws if
 * either is missing.
 */
private const val ARG_COLLECTION_ID = "collectionId"
private const val ARG_COUNT = "count"

class CollectionGiftDialog : BaseDialogFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()

    @JvmField
    var collectionUrl: CollectionUrl? = null
    private val collectionId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(ARG_COLLECTION_ID) }

    private val count by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(ARG_COUNT) }

    /**
     * Only the load scenario is invoked directly; results and errors are observed through the two
     * subscribe flows.
     */
    private val loadArtListByUrlUseCase: LoadArtListByUrlDataScenario by inject()
    internal val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase by inject()
    private val subscribeStateArtListUseCase: SubscribeStateArtListUseCase by inject()

    @JvmField
    var binding: DialogCouponCollectionGiftBinding? = null

    init {
        priority = 35
    }

    override fun getScreenName(): String {
        return "COLLECTION_GIFT_DIALOG"
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_coupon_collection_gift
    }

    override fun init(savedInstanceState: Bundle?) {
        // Needs the inflated view, so init must run after the layout has been created.
        binding = DialogCouponCollectionGiftBinding.bind(checkNotNull(view) { "view must not be null" })
        binding!!.backArrow.setOnClickListener {
            dismiss()
        }
        binding!!.dialogCouponCollectionOk.setOnClickListener {
            dismiss()
        }
        // count selects the plural form and is also the format argument; 0 is only the fallback
        // for picking the form.
        binding!!.dialogCouponCollectionCountBooks.text = resources.getQuantityString(
            R.plurals.coupon_dialog_you_get_gift_books_count,
            count ?: 0,
            count
        )
        // Tied to the fragment lifecycle, so the load is cancelled with it; nothing is loaded when
        // collectionUrl is null.
        lifecycleScope.launch {
            collectionUrl?.let {
                withContext(Dispatchers.IO) {
                    loadArtListByUrlUseCase.invoke(
                        ArtListUrlData.CommonArtsWithFacetsUrl(
                            it.artListSortedByPopularUrl
                        )
                    )
                }
            }
    }

    }

    /**
     * Guarded because the state flow can emit after the dialog has been detached.
     */
    private fun showError() {
        if (context != null && isAdded) {
            showErrorTextMessage(R.string.coupon_error_load_collection)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys are checked up front, so the lazy getters never fall back to the Bundle
        // defaults.
        if (arguments?.containsKey(ARG_COLLECTION_ID) == true && arguments?.containsKey(ARG_COUNT) == true) {
            collectionId?.let { collectionUrl = CollectionUrl(it) }
            // Two separate coroutines are needed because collect suspends until its flow ends and
            // would otherwise hold back the second subscription.
            lifecycleScope.launch {
                subscribeBooksArtListUseCase.invoke().collect(BookCollectionCollector(this@CollectionGiftDialog))
            }
            lifecycleScope.launch {
                subscribeStateArtListUseCase.invoke().collect {
                    // Only these two error types show a message; any other state is ignored.
                    if (it is BooksRetrieveError || it is NoConnectionError) {
                        showError()
                    }
                }
            }
        } else {
            throw IllegalArgumentException(ARG_COLLECTION_ID + " and " + ARG_COUNT + " must be not null")
        }
    }

    internal fun loadBookInfoImages(bookInfoDomains: List<BookInfoDomain>) {
        val widthPx = 78.0f.dpToPx()
        val heightPx = 120.0f.dpToPx()
        var margin = 0
        // At most seven covers are drawn, and any extra books are not shown.
        val count = bookInfoDomains.size.coerceAtMost(7)

        for (i in 0 until count) {
            val imageView = ImageView(context)
            val layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)

            // Every cover anchors to the end edge and is pushed inward by a growing end margin.
            // With seven books the margins are 0, 32 and so on up to 192 dp, so each 78 dp cover
            // overlaps the previous one by 46 dp and later covers draw on top.
            layoutParams.gravity = Gravity.END
            layoutParams.setMargins(0, 0, margin, 0)
            layoutParams.marginEnd = margin
            layoutParams.marginStart = 0
            binding!!.dialogCouponCollectionImagesLayout.addView(imageView, layoutParams)

            Glide.with(requireContext())
                .asBitmap()
                .load(bookInfoDomains[i].coverUrl)
                .centerCrop()
                .into(imageView)

            margin += 32.0f.dpToPx()
        }
    }

    /**
     * The binding is cleared before the superclass call, so the fragment keeps no view references
     * past its view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets the no-title style and packs both arguments that onCreate requires.
         */
        fun newInstance(collectionId: Long, count: Int): CollectionGiftDialog {
            val dialog = CollectionGiftDialog()
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            dialog.arguments = bundleOf(ARG_COLLECTION_ID to collectionId, ARG_COUNT to count)
            return dialog
        }
    }

}
