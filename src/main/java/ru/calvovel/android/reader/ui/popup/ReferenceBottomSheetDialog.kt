/*
 * A bottom sheet that shows rendered reference images in a RecyclerView. Images can arrive through
 * `setImage` before or after the view exists. If the fragment is added, the adapter is built at
 * once; otherwise `onViewCreated` builds it when copies are waiting. `clear` empties the list and
 * shows the loading view again. When a reader scope id is passed in arguments, the fragment scope
 * links to it, and dismissal asks the injected `FootNoteReferenceManager` to cancel rendering.
 */
package ru.calvovel.android.reader.ui.popup

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import reference.touch.ReferenceImageTouchListener
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as D
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.databinding.DialogReaderReferenceBinding
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.utils.UiUtils

class ReferenceBottomSheetDialog: BottomSheetDialogFragment(), AndroidScopeComponent {

    /**
     * In `onCreate` this fragment scope is linked to the reader scope named in arguments, when one
     * is found. That lets `inject` resolve definitions held by the reader scope.
     */
    override val scope: Scope by fragmentScope()

    /**
     * When this is left null, `setupAdapter` passes a handler that just dismisses the sheet on a
     * link click.
     */
    var onLinkClick: ((String) -> Unit)? = null

    private val footNoteReferenceManager by inject<FootNoteReferenceManager>()

    /**
     * This is set in `onViewCreated` and nulled in `onDestroyView`. The `!!` uses below assume the
     * view is alive.
     */
    private var binding: DialogReaderReferenceBinding? = null

    /**
     * While this stays null, `setupAdapter` only hides the loading view and attaches no adapter.
     */
    private var imageHeight: Float? = null

    private var innerReferences: List<Pair<String, Rect>> = mutableListOf()

    /**
     * This holds mutable copies made in `setImage`. An entry is null when its source bitmap had no
     * config.
     */
    private var bitmaps: MutableList<Bitmap?> = mutableListOf()

    private fun setupAdapter() {
        requireView().findViewById<View>(R.id.loadView)?.visibility = View.GONE
        imageHeight?.let { height ->
            val imageAdapter = ImageAdapter(bitmaps, height, innerReferences, onLinkClick ?: { dismiss() }, ::dismiss)
            binding!!.rvReaderReferences.adapter = imageAdapter
        }
    }

    /**
     * The adapter holds this same list, so it is detached right after clearing and is not asked to
     * bind from the emptied list.
     */
    fun clear() {
        bitmaps.clear()
        binding!!.rvReaderReferences.adapter = null
        requireView().findViewById<View>(R.id.loadView)?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no live Koin scope has this id, nothing is linked.
        arguments?.getString("ARG_READER_SCOPE_ID")?.let {
            getKoin().getScopeOrNull(it)?.let { scope ->
                this.scope.linkTo(scope)
            }
        }
        // The style is set here, before the dialog is created, so the bottom sheet uses it.
        this.setStyle(STYLE_NORMAL, D.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutInflater.inflate(R.layout.dialog_reader_reference, parent, false)

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        getActivity()?.let {
            // Rendering is cancelled only when the host is one of the two reader activities, or a
            // reader scope id was passed, and the activity is not destroyed.
            val context = if (it is ReaderViewActivity || it is NewAdsReaderViewActivity || arguments?.getString("ARG_READER_SCOPE_ID") != null) it else null
            context?.let { activity ->
                if (!activity.isDestroyed) {
                    footNoteReferenceManager.cancelRender()
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()
        (dialog as BottomSheetDialog).behavior.peekHeight = UiUtils.dpToPx(400f).toInt()
        // `requireArguments` throws if the fragment was created without `newInstance`, since only
        // that sets the background id.
        view.background = ContextCompat.getDrawable(requireContext(), requireArguments().getInt(ARG_REFERENCE_DIALOG_READER_BACKGROUND))
        binding = DialogReaderReferenceBinding.bind(view)
        // This covers `setImage` being called before the view existed.
        if (bitmaps.isNotEmpty()) {
            setupAdapter()
        }
        binding!!.ivCloseReaderReference.setOnClickListener { dismiss() }
    }

    companion object {
        const val ARG_REFERENCE_DIALOG_READER_BACKGROUND = "ARG_REFERENCE_DIALOG_READER_BACKGROUND"

        /**
         * `readerScopeId` is optional; without it no scope link is made in `onCreate`.
         */
        fun newInstance(backgroundId: Int, readerScopeId: String? = null): ReferenceBottomSheetDialog {
            val dialog = ReferenceBottomSheetDialog()
            val args = Bundle()
            args.putInt(ARG_REFERENCE_DIALOG_READER_BACKGROUND, backgroundId)
            readerScopeId?.let { args.putString("ARG_READER_SCOPE_ID", it) }
            dialog.arguments = args
            return dialog
        }
    }

    fun setImage(bitmap: List<Bitmap>, innerReferences: List<Pair<String, Rect>>, imageHeight: Float?) {
        // Each bitmap is copied as mutable with its own config. For example, two inputs, one with
        // a null config, become [copy, null].
        bitmaps = bitmap.map { it.config?.let { config -> it.copy(config, true) } }.toMutableList()
        this.imageHeight = imageHeight
        this.innerReferences = innerReferences
        // Without an attached fragment, building waits for `onViewCreated`.
        if (isAdded) {
            setupAdapter()
        }
    }

    /**
     * The item layout's root must be an `ImageView`, or this cast throws.
     */
    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView as ImageView
    }

    class ImageAdapter(
        val image: List<Bitmap?>,
        val imageHeight: Float,
        val tmpReferences: List<Pair<String, Rect>>,
        val onLinkClick: (String) -> Unit,
        val dissmisUnit: () -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Null entries are counted, but binding skips them and sets no image or touch listener.
         */
        override fun getItemCount() = image.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, listItemPosition: Int) {
            val bitmap = image[listItemPosition]
            if (bitmap != null && !bitmap.isRecycled) {
                // A single bitmap is cropped from the top to `imageHeight` when that lies in (0.1,
                // height]. For example, 350.6 on an 800-pixel bitmap keeps 350 rows, while 900
                // keeps all 800. With several bitmaps, each is shown whole.
                if (image.size == 1) {
                    val clippedBitmap = Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.width,
                            if (imageHeight <= bitmap.height && imageHeight > 0.1f) imageHeight.toInt() else bitmap.height
                    )
                    (holder.itemView as ImageView).setImageBitmap(clippedBitmap)
                } else {
                    (holder.itemView as ImageView).setImageBitmap(bitmap)
                }

                // The listener receives this adapter, with its references and callbacks, together
                // with the holder being bound.
                holder.itemView.setOnTouchListener(ReferenceImageTouchListener(this, holder))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ImageHolder(parent.inflate(R.layout.list_reference_item, false))
        }
    }
}
