/*
 * Attribute tab of the design-system pager: it reuses the color tab's layout and shows the
 * attribute list in a four-column grid of swatch cells. The list comes from the view model's
 * LiveData. The view model comes from Koin, so it depends on the module the parent fragment loads
 * in onCreate.
 */
package ru.calvovel.android.customdebug.ui.design.system.tab.attribute

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentDesignSystemColorBinding
import ru.calvovel.android.customdebug.presentation.design.system.attribute.AttrDesignFragmentViewModel
import ru.calvovel.android.customdebug.presentation.design.system.attribute.AttrDesignFragmentViewModelImpl
import ru.calvovel.android.customdebug.ui.design.system.tab.base.TabDesignFragment

@StabilityInferred(parameters = 0)
class AttributeDesignFragment : TabDesignFragment<FragmentDesignSystemColorBinding>(
    R.layout.fragment_design_system_color,
    R.string.design_system_attrs_title
) {
    companion object {}

    private val viewModel: AttrDesignFragmentViewModel by viewModel<AttrDesignFragmentViewModelImpl>()

    override var binding: FragmentDesignSystemColorBinding? = null

    /**
     * Created once per fragment, so it outlives a view rebuild and is reattached to each new
     * RecyclerView.
     */
    private val attrAdapter = AttrAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvColors?.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = attrAdapter
        }

        // Bound to the view lifecycle, so the observer is dropped with the view and does not pile
        // up across rebuilds.
        viewModel.attrListLiveData.observe(viewLifecycleOwner) { attrs ->
            attrAdapter.submitList(attrs)
        }
    }

    override fun setupBinding(view: View) {
        binding = FragmentDesignSystemColorBinding.bind(view)
    }
}
