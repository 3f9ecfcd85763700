/*
 * Shows one book's extra meta-info rows in a bottom sheet that opens fully expanded and is capped
 * in width. newInstance puts the book id in the arguments. A Koin-provided view model supplies a
 * UI state, whose content list goes to a composite adapter, and events, where Close dismisses the
 * sheet. The binding exists only between onCreateView and onDestroyView, and observation starts in
 * onViewCreated once the adapter is attached.
 */
package ru.calvovel.android.bookcard.presentation.ui

import ru.calvovel.android.bookcard.presentation.ui.recycler.extra.ExtraMetaInfoAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.bookcard.databinding.FragmentAllMetaInfoBinding
import ru.calvovel.android.bookcard.presentation.AllMetaInfoViewModel
import ru.calvovel.android.bookcard.presentation.Close
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.design.R
import ru.calvovel.android.design.dialog.applyEinkBackground

@StabilityInferred(parameters = 0)
class AllMetaInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: AllMetaInfoViewModel by viewModel()

    private val adapter by lazy {
        CompositeAdapter
            .Builder()
            // The sheet lists ExtraMetaInfoItem rows; person clicks go to the view model.
            .add(ExtraMetaInfoAdapter(viewModel))
            .build()
    }

    private var binding: FragmentAllMetaInfoBinding? = null

    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAllMetaInfoBinding.inflate(inflater)
            .also {
                binding = it
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding a destroyed view hierarchy after its
        // view is gone.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The sheet container is looked up in onStart, after the dialog is shown; if it is not
        // found, the width is left unchanged.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
            val maxWidthDp = resources.getDimensionPixelSize(ru.calvovel.android.bookcard.R.dimen.all_meta_info_bottom_sheet_max_width)
            val screenWidth = resources.displayMetrics.widthPixels
            // The limit is in pixels, so a 1080 px screen with a 720 px limit gives 720, and a 600
            // px screen keeps 600.
            val targetWidth = minOf(screenWidth, maxWidthDp)
            bottomSheet.layoutParams.width = targetWidth
            // Assigning the params back triggers a new layout pass so the new width takes effect.
            bottomSheet.layoutParams = bottomSheet.layoutParams
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()
        binding!!.apply {
            rvMetaInfo.adapter = adapter
        }
        // Collection runs only while the view lifecycle is at least STARTED, and each new state
        // replaces the whole adapter list.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            adapter.submitList(it.content)
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            when (it) {
                is Close -> dismiss()
                null -> Unit
            }
        }
    }

    companion object {

        fun newInstance(bookId: Long) = AllMetaInfoBottomSheetFragment().apply {
            // Arguments are restored when the fragment is recreated, so the book id is kept across
            // recreation.
            arguments = bundleOf("AllMetaInfoViewModel.bookId" to bookId)
        }
    }
}
