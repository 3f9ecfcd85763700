/*
 * Shows a fixed, vertical landing screen built from view-model state. The fragment collects the
 * view model's UI state while its view lifecycle is at least STARTED. When the state is Content,
 * it hands the item list to a composite adapter made of six delegate adapters, one for each item
 * type the view model emits. The view binding lives only between onViewCreated and onDestroyView,
 * and every use goes through requireNotNull, which throws outside that window.
 */
package ru.calvovel.android.belverex.presentation.minilanding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.databinding.FragmentBelverexMiniLandingBinding
import ru.calvovel.android.belverex.presentation.adapters.BelverexCatalogSaleDelegateAdapter
import ru.calvovel.android.belverex.presentation.adapters.BelverexConditionsDelegateAdapter
import ru.calvovel.android.belverex.presentation.adapters.BelverexHeaderDelegateAdapter
import ru.calvovel.android.belverex.presentation.adapters.BelverexHintDelegateAdapter
import ru.calvovel.android.belverex.presentation.adapters.BelverexPersonalRecommendationsDelegateAdapter
import ru.calvovel.android.belverex.presentation.adapters.BelverexPrioritySupportDelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.design.resolveColorInt

class BelverexMiniLandingFragment : BaseFragment(R.layout.fragment_belverex_mini_landing) {
    /**
     * Holds view references only while the view exists, so a fragment kept on the back stack does
     * not keep a destroyed view hierarchy alive.
     */
    private var binding: FragmentBelverexMiniLandingBinding? = null
    private val viewModel: BelverexMiniLandingViewModel by viewModel()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBelverexMiniLandingBinding.bind(view)
        // The cast to CompositeAdapter below depends on the adapter being assigned later in this
        // method before the first Content state is delivered.
        viewModel.uiSateFlow.observe(
            viewLifecycleOwner, Lifecycle.State.STARTED
        ) {
            when(it){
                // None is only the initial value and has nothing to render, so the list is left
                // empty.
                BelverexMiniLandingUiState.None -> {}
                is BelverexMiniLandingUiState.Content -> {
                    (requireNotNull(binding).recyclerView.adapter as CompositeAdapter).submitList(it.itemList)
                }
            }
        }

        // Routing the toolbar's navigation button through the back dispatcher runs any registered
        // back callbacks, the same as a system back press.
        requireNotNull(binding).toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        requireNotNull(binding).recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Each item type in the view model's list needs a matching delegate here, and the list
            // order, not this registration order, decides what is shown first.
            adapter = CompositeAdapter.Builder()
                .add(BelverexHeaderDelegateAdapter())
                .add(BelverexConditionsDelegateAdapter())
                .add(BelverexHintDelegateAdapter())
                .add(BelverexCatalogSaleDelegateAdapter())
                .add(BelverexPersonalRecommendationsDelegateAdapter())
                .add(BelverexPrioritySupportDelegateAdapter())
                .build()
        }
        // Only when hosted outside MAIN_ACTIVITY is the root filled with the theme's
        // colorBackground; under MAIN_ACTIVITY it keeps the layout's own background.
        if (CoreDependencyStorage.coreDependency.activityRecognizer.recognizeActivity(activity) != ActivitiesEnum.MAIN_ACTIVITY) {
            requireNotNull(binding).root.setBackgroundColor(resolveColorInt(requireContext(), android.R.attr.colorBackground))
        }

    }

    companion object {
        fun newInstance() = BelverexMiniLandingFragment()
    }
}
