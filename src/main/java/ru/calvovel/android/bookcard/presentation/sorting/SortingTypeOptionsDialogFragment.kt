/*
 * Shows a bottom sheet where the user picks ascending or descending order, starting from the order
 * passed to newInstance. onViewCreated builds the two option items, marks the one that matches the
 * argument as selected and submits them to a composite adapter. A tapped row comes back through
 * onClick, which posts the chosen order as a fragment result under FRAGMENT_RESULT_ID and closes
 * the sheet. The binding exists only between onCreateView and onDestroyView.
 */
package ru.calvovel.android.bookcard.presentation.sorting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import ru.calvovel.android.bookcard.databinding.FragmentSortingOptionsBinding
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.design.R
import ru.calvovel.android.strings.R as StringsR
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class SortingTypeOptionsDialogFragment : BottomSheetDialogFragment(), SortingTypeDelegateAdapter.Listener {
    companion object {
        const val TAG = "SortingTypeOptionsDialogFragment.tag"
        const val FRAGMENT_RESULT_ID = "SortingTypeOptionsDialogFragment.result"
        /**
         * The same key names both the input argument and the value in the result bundle.
         */
        const val PARAM_CHOSEN_SORTING_TYPE = "SortingTypeOptionsDialogFragment.param"

        /**
         * Use this factory, because onViewCreated throws when the argument is missing.
         */
        fun newInstance(sortingType: ArtsOrderDomain) = SortingTypeOptionsDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(PARAM_CHOSEN_SORTING_TYPE, sortingType)
            }
        }
    }

    /**
     * It is non-null only while the view exists and is cleared in onDestroyView.
     */
    private var binding: FragmentSortingOptionsBinding? = null

    /**
     * This is lazy because getString needs the fragment attached. It is first read in
     * onViewCreated.
     */
    private val sortingItems by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            SortingTypeAdapterItem(
                type = ArtsOrderDomain.ASCENDING,
                displayName = getString(StringsR.string.book_card_older_first)
            ),
            SortingTypeAdapterItem(
                type = ArtsOrderDomain.DESCENDING,
                displayName = getString(StringsR.string.book_card_reviews_by_newest)
            )
        )
    }

    /**
     * It is built once per fragment instance and attached again to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CompositeAdapter.Builder()
            .add(SortingTypeDelegateAdapter(this))
            .build()
    }

    /**
     * The delegate adapter calls this on a row tap. For example, tapping the second row sends
     * DESCENDING under PARAM_CHOSEN_SORTING_TYPE, and then the sheet is dismissed.
     */
    override fun onClick(item: SortingTypeAdapterItem) {
        setFragmentResult(
            FRAGMENT_RESULT_ID,
            bundleOf(
                PARAM_CHOSEN_SORTING_TYPE to item.type
            )
        )
        dismiss()
    }

    override fun getTheme(): Int = R.style.Theme_Litres_BottomSheetDialogStyle

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog, and setting
     * STATE_EXPANDED opens the sheet at full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = FragmentSortingOptionsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyEinkBackground()

        binding!!.rvSortingOptions.adapter = adapter
        // Only the item whose type equals the argument is copied with isSelected true. For
        // example, with ASCENDING the first row is checked and the second is unchecked.
        adapter.submitList(
            sortingItems.map { item ->
                if (item.type == (requireArguments().getParcelable<ArtsOrderDomain>(PARAM_CHOSEN_SORTING_TYPE)
                        ?: error("argument must not be null"))
                ) {
                    item.copy(isSelected = true)
                } else {
                    item
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        binding = null
    }
}
