/*
 * Shows a fixed, non-interactive subscription landing as a list whose items come from the view
 * model's state flow. The view model supplies the item list, and the fragment builds a composite
 * adapter from five delegate adapters. Offer clicks go to the injected PaperOfferDelegate, and
 * top-block actions go to a listener that ignores them. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package ru.calvovel.android.subscription.ui.minilanding

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.lifecycle.ActivitiesEnum
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.FragmentLitresSubscriptionMiniLandingBinding
import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionAdvantagesAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionFootNoteAdapter
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionSlidesAdapter
import ru.calvovel.android.subscription.ui.adapters.period.PeriodSubscriptionsListener
import ru.calvovel.android.subscription.ui.adapters.period.info.LitresLandingSubscriptionInfoAdapter
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem
import ru.calvovel.android.subscription.ui.adapters.period.top.TopBlockAdapter
import ru.calvovel.android.subscription.ui.common.LitresSubscriptionLandingUiHelper
import ru.calvovel.android.subscription.ui.delegate.PaperOfferDelegate

public class LitresSubscriptionMiniLandingFragment : BaseFragment(R.layout.fragment_litres_subscription_mini_landing) {

    private val viewModel: LitresSubscriptionMiniLandingViewModel by viewModel()

    private val paperOfferDelegate: PaperOfferDelegate by inject()

    /**
     * The binding is null outside the view lifecycle, so each requireNotNull(binding) throws if
     * the view has not been created or has already been destroyed.
     */
    private var binding: FragmentLitresSubscriptionMiniLandingBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLitresSubscriptionMiniLandingBinding.bind(view)

        // The collection is tied to viewLifecycleOwner with state STARTED. Each Content state
        // replaces the whole adapter list, and None leaves it as it is.
        observe(viewModel.uiStateFlow, viewLifecycleOwner, state = Lifecycle.State.STARTED) { uiState ->
            when (uiState) {
                LitresSubscriptionMiniLandingUiState.None -> {}
                is LitresSubscriptionMiniLandingUiState.Content -> {
                    (requireNotNull(binding).recyclerView.adapter as CompositeAdapter)
                        .submitList(uiState.itemList)
                }
            }
        }

        requireNotNull(binding).toolbar.setNavigationOnClickListener {
            // The activity's own fragment manager is popped rather than the parent fragment
            // manager, so the top back stack entry of the activity is removed.
            requireActivity().supportFragmentManager.popBackStack()
        }

        with(requireNotNull(binding).recyclerView) {
            // The top block gets the do-nothing periodSubscriptionListener. The info and slides
            // adapters get paperOfferDelegate, so only offer clicks do anything on this screen.
            // The slides adapter is also asked to show its close button.
            adapter = CompositeAdapter.Builder()
                .add(TopBlockAdapter(periodSubscriptionListener))
                .add(LitresLandingSubscriptionInfoAdapter(paperOfferDelegate))
                .add(
                    LitresSubscriptionSlidesAdapter(
                        paperOfferDelegate,
                        isCloseButtonVisible = true
                    )
                )
                .add(LitresSubscriptionAdvantagesAdapter())
                .add(LitresSubscriptionFootNoteAdapter())
                .build()
            LitresSubscriptionLandingUiHelper().setupRecyclerView(
                requireContext(),
                this,
            )
        }

        // A background color taken from the theme's colorBackground is set only when the hosting
        // activity is recognized as something other than the main activity.
        if (CoreDependencyStorage.coreDependency.activityRecognizer.recognizeActivity(activity) != ActivitiesEnum.MAIN_ACTIVITY) {
            requireNotNull(binding).root.setBackgroundColor(
                requireContext().resolveColorInt(android.R.attr.colorBackground)
            )
        }
    }

    /**
     * Every callback is empty, so period selection, top buttons, profile opening, purchase and URL
     * clicks are all ignored. This property is initialized when the fragment is constructed,
     * before onViewCreated reads it.
     */
    private val periodSubscriptionListener = object : PeriodSubscriptionsListener {
        override fun onPeriodSubscriptionSelect(item: PeriodSubscriptionItem) {}
        override fun onTopButtonClick(state: TopBlockState.ButtonItem) {}
        override fun onTopBoxOpenProfile() {}
        override fun onBuyPeriodSubscriptionClick() {}
        override fun onUrlClick(url: String) {}
    }

    public companion object {
        /**
         * The factory passes no arguments, and all content comes from the view model.
         */
        public fun newInstance(): LitresSubscriptionMiniLandingFragment {
            return LitresSubscriptionMiniLandingFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed stops the fragment from keeping the old
        // view hierarchy.
        binding = null
    }
}
