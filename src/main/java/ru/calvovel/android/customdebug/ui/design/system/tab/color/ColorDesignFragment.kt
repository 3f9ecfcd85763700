package ru.calvovel.android.customdebug.ui.design.system.tab.color

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.databinding.FragmentDesignSystemColorBinding
import ru.calvovel.android.customdebug.presentation.design.system.color.ColorDesignFragmentViewModel
import ru.calvovel.android.customdebug.presentation.design.system.color.ColorDesignFragmentViewModelImpl
import ru.calvovel.android.customdebug.ui.design.system.tab.base.TabDesignFragment

/**
 * Tab that lists the app's colours as swatches in a grid (the attribute tab's twin for colors.xml).
 */
class ColorDesignFragment : TabDesignFragment<FragmentDesignSystemColorBinding>(
    R.layout.fragment_design_system_color,
    R.string.design_system_colors_title
) {

    /**
     * Resolved through the Koin module that the parent DesignSystemFragment loads in its onCreate.
     */
    private val viewModel: ColorDesignFragmentViewModel by viewModel<ColorDesignFragmentViewModelImpl>()

    override var binding: FragmentDesignSystemColorBinding? = null

    private val colorAdapter = ColorAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvColors?.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = colorAdapter
        }

        viewModel.colorListLiveData.observe(viewLifecycleOwner) { colors ->
            colorAdapter.submitList(colors)
        }
    }

    override fun setupBinding(view: View) {
        binding = FragmentDesignSystemColorBinding.bind(view)
    }
}
