/*
 * Hosts a tabbed pager of design-system pages, one for colors and one for theme attributes. It
 * loads a Koin module with both tab view models in onCreate and unloads it in onDestroy, so the
 * child tabs can resolve their view models while this fragment lives. In onViewCreated the pager
 * gets an adapter over the shared tab list, and a TabLayoutMediator labels each tab from that same
 * list.
 */
package ru.calvovel.android.customdebug.ui.design.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.getKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.customdebug.databinding.FragmentDesignSystemBinding
import ru.calvovel.android.customdebug.presentation.design.system.attribute.AttrDesignFragmentViewModelImpl
import ru.calvovel.android.customdebug.presentation.design.system.color.ColorDesignFragmentViewModelImpl
import ru.calvovel.android.customdebug.ui.design.system.tab.attribute.AttributeDesignFragment
import ru.calvovel.android.customdebug.ui.design.system.tab.color.ColorDesignFragment

@StabilityInferred(parameters = 0)
class DesignSystemFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentDesignSystemBinding? = null

    /**
     * The same instances feed both the pager adapter and the tab titles, so position N means the
     * same page in both.
     */
    private val tabList by lazy {
        listOf(
            ColorDesignFragment(),
            AttributeDesignFragment()
        )
    }

    private val koinModules by lazy {
        listOf(
            module {
                viewModel<AttrDesignFragmentViewModelImpl> { AttrDesignFragmentViewModelImpl(getAttrListDesignSystemUseCase = get()) }
                viewModel<ColorDesignFragmentViewModelImpl> { ColorDesignFragmentViewModelImpl(getColorListDesignSystemUseCase = get()) }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the tabs ask for their view models, which happens only after the pager
        // is set up in onViewCreated.
        getKoin().loadModules(koinModules)
    }

    override fun onDestroy() {
        super.onDestroy()
        getKoin().unloadModules(koinModules)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDesignSystemBinding.inflate(inflater, container, false)
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = requireNotNull(binding).viewPager
        if (viewPager.adapter == null) viewPager.adapter =
            DesignSystemTabAdapter(this, tabList)

        TabLayoutMediator(requireNotNull(binding).tabLayout, viewPager) { tab, position ->
            tab.setText(tabList[position].titleRes)
        }.attach()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the old view tree after it is torn down.
        binding = null
        super.onDestroyView()
    }

}
