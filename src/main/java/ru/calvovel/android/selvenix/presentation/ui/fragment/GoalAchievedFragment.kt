/*
 * Shows a goal-achieved screen built from the view model's UI state: a list, a screenshot layout,
 * confetti and a share button. While the fragment is attached, the host activity's bottom
 * navigation and mini player are hidden, and they are shown again on detach. The binding exists
 * only between onCreateView and onDestroyView. Each state emission resubmits the list, fills a
 * screenshot helper and rewires the share click with that state.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.selvenix.analytics.mapToGoalStatus
import ru.calvovel.android.selvenix.R
import ru.calvovel.android.selvenix.databinding.FragmentGoalAchievedBinding
import ru.calvovel.android.selvenix.presentation.ui.adapter.SelveNixAchievedAdapterFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.selvenix.presentation.ui.view.prepareAndStart
import ru.calvovel.android.selvenix.presentation.viewmodel.GoalAchievedViewModel

class GoalAchievedFragment : BaseFragment(R.layout.fragment_goal_achieved) {
    private var binding: FragmentGoalAchievedBinding? = null
    private var adapter: CompositeAdapter? = null
    internal val viewModel: GoalAchievedViewModel by viewModel()

    /**
     * Throws IllegalArgumentException if called before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private fun getBinding(): FragmentGoalAchievedBinding {
        return requireNotNull(binding)
    }

    /**
     * Each call builds a new helper over the screenshot layout, with its binder and factory
     * resolved from Koin by named qualifiers; with(...) { this } simply returns it.
     */
    internal fun createScreenshotHelper(): ScreenshotHelper =
        with(
            ScreenshotHelper(
                binding = getBinding().screenshotHelper,
                binder = this.getKoin()
                    .get<GoalAchieveViewHolderBinder>(named("GOAL_ACHIEVED_FACTORY_BINDER_KEY")),
                factory = this.getKoin()
                    .get<GoalAchieveViewHolderFactory>(named("GOAL_ACHIEVED_FACTORY_FACTORY_KEY")),
                appConfigurationProvider = this.getKoin().get<AppConfigurationProvider>()
            )
        ) { this }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hide call happens only when the host activity implements the controller interface;
        // otherwise nothing is hidden.
        if (requireActivity() is BottomNavigationAndMiniPlayerVisibilityController) {
            (requireActivity() as BottomNavigationAndMiniPlayerVisibilityController).hideBottomNavAndMiniPlayer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoalAchievedBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to views that no longer exist, so later getBinding
        // calls fail fast.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        if (requireActivity() is BottomNavigationAndMiniPlayerVisibilityController) {
            (requireActivity() as BottomNavigationAndMiniPlayerVisibilityController).showBottomNavAndMiniPlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SelveNixAchievedAdapterFactory.create(fragment = this)

        getBinding().recyclerViewGoalDestination.adapter = adapter

        getBinding().toolbarGoalDestination.setNavigationOnClickListener { navigationBack() }

        // Emissions are collected only while the fragment is at least STARTED.
        viewModel.uiStateFlow.observe(this, minActiveState = Lifecycle.State.STARTED) {
            adapter?.submitList(it.list)
            createScreenshotHelper().setupUi(it.goalAchieveProgressPerYear, it.year, it.listOfAchievedBooks)
            // After the confetti starts, onShowKonfetti tells the view model that it was shown.
            if (it.shouldShowAction) {
                with(getBinding().konfetti) {
                    this.prepareAndStart(requireContext())
                }
                viewModel.onShowKonfetti()
            }
            // The listener is replaced on every emission, so a click uses the latest state
            // captured as it; the clicked view is ignored.
            getBinding().btnShareGoal.setOnClickListener { _ ->
                viewModel.onShareClick(it.goalAchieveProgressPerYear.mapToGoalStatus())
                // A fresh helper is created at click time, separate from the one set up for the
                // current state.
                createScreenshotHelper().sendImage(requireActivity())
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the screen gets its data from the view model.
         */
        fun newInstance(): GoalAchievedFragment = GoalAchievedFragment()
    }
}
