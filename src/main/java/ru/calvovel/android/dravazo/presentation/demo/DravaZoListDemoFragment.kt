/*
 * Shows a demo list of items in a RecyclerView and refreshes it from the view model's state flow.
 * onViewCreated binds the view and starts observing states. It then sets up the recycler with a
 * composite adapter whose click callbacks call the view model, plus spacing decoration.
 * handleUiState gets the adapter back from the recycler and submits each new item list to it. The
 * binding exists only between onViewCreated and onDestroyView.
 */
package ru.calvovel.android.dravazo.presentation.demo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.dravazo.R
import ru.calvovel.android.dravazo.databinding.FragmentDravaZoListDemoBinding
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoListAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.decorations.VerticalFirstLastInsetDecorator
import ru.calvovel.android.core.extentions.observe

class DravaZoListDemoFragment : BaseFragment(R.layout.fragment_art_offer_list_demo) {

    /**
     * Koin creates the view model lazily on first access and keeps it across configuration changes
     * for this fragment.
     */
    private val viewModel by viewModel<DravaZoListDemoViewModel>()

    /**
     * Throws if read before onViewCreated or after onDestroyView, while _binding is null.
     */
    private val binding: FragmentDravaZoListDemoBinding get() = requireNotNull(_binding)

    private var _binding: FragmentDravaZoListDemoBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentDravaZoListDemoBinding.bind(view)


        // Observation is tied to viewLifecycleOwner, not the fragment, so it ends with the view
        // rather than outliving it.
        viewModel.uiStateFlow.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
            handleUiState(it)
        }

        binding.recyclerOfferList.apply {

            layoutManager = LinearLayoutManager(context)

            // A purchase click sends the clicked item's book to the view model; a more-details
            // click sends no item data.
            val compositeAdapter = CompositeAdapter.Builder()
                .add(
                    DravaZoListAdapter(
                        onPurchaseSnippetClick = {
                            viewModel.onPurchaseSnippetClick(it.book)
                        },
                        onMoreDetailsClick = {
                            viewModel.onMoreDetailsSnippetClick()
                        },
                    ),
                )
                .build()
            adapter = compositeAdapter

            // Each spacing value is read from a dimension resource and converted to pixels before
            // it reaches the decorator.
            addItemDecoration(
                VerticalFirstLastInsetDecorator(
                    resources.getDimensionPixelSize(R.dimen.art_offer_list_above_first_item_margin),
                    resources.getDimensionPixelSize(R.dimen.art_offer_list_below_last_item_margin),
                    resources.getDimensionPixelSize(R.dimen.art_offer_list_between_item_margin),
                    resources.getDimensionPixelSize(R.dimen.art_offer_list_start_item_margin),
                    resources.getDimensionPixelSize(R.dimen.art_offer_list_end_item_margin),
                )
            )


        }
    }

    private fun handleUiState(uiState: DravaZoListDemoUiState) {
        // Relies on onViewCreated having set a CompositeAdapter; the cast throws if the adapter is
        // null or of another type.
        val adapter = binding.recyclerOfferList.adapter as CompositeAdapter
        adapter.submitList(uiState.dravaZoAdapterItemList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained while the fragment instance
        // lives on, for example on the back stack.
        _binding = null
    }
}
