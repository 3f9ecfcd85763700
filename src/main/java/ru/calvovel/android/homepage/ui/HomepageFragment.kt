/*
 * Drives the home page screen: it binds the view, restores the selected store tab from saved state
 * or from arguments, and sets up the Compose error, search and section-row content, the shimmer
 * placeholder list and a child container for the main section. After binding, it subscribes to the
 * view model's mainPageUiState through several flows, each filtered with distinctUntilChanged and
 * collected through viewLifecycleOwner at STARTED. handleMainSection picks a child fragment by
 * section type and acknowledges refreshes to the view model, and handleRemindStatus opens
 * subscription-problem UI and then clears the status. A tab chosen from outside goes into
 * arguments until the fragment is added, and straight to the view model after that.
 */
package ru.calvovel.android.homepage.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.utils.isNetworkAvailable
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.homepage.HomepageSelectPageListener
import ru.calvovel.android.homepage.R
import ru.calvovel.android.homepage.databinding.FragmentHomepageBinding
import ru.calvovel.android.homepage.di.HomepageFragmentProvider
import ru.calvovel.android.homepage.domain.usecase.getAsFoundationName
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListFragment
import ru.calvovel.android.homepage.ui.compose.HomepageSectionsList
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment
import ru.calvovel.android.homepage.ui.model.HomepageSection
import ru.calvovel.android.homepage.ui.model.HomepageSectionBlocks
import ru.calvovel.android.homepage.ui.model.HomepageSectionEditorChoiceWithBanner
import ru.calvovel.android.homepage.ui.model.HomepageSectionGenre
import ru.calvovel.android.homepage.ui.model.HomepageSectionHomeEditorialList
import ru.calvovel.android.homepage.ui.model.HomepageSectionList
import ru.calvovel.android.homepage.ui.model.MainPageUiState
import ru.calvovel.android.homepage.ui.model.RemindStatus
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerBannerAdapter
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerBooklistAdapter
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerStoriesAdapter
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerTabsAdapter
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.domain.models.StoreTab
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario

class HomepageFragment :
    BaseFragment(R.layout.fragment_homepage),
    HomepageSelectPageListener {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so it outlives view recreation.
     */
    internal val viewModel: HomepageViewModel by viewModel()
    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentHomepageBinding? = null
    internal val binding: FragmentHomepageBinding
        get() = _binding!!

    private val dependencyProvider: HomepageDependencyProvider by inject()
    private val startAppPerformanceTrace by inject<StartAppPerformanceTrace>()
    private val shouldShowOfflineModeScenario: ShouldShowOfflineModeScenario by inject()
    private val fragmentProvider by inject<HomepageFragmentProvider>()
    /**
     * Lazy and held by the fragment, so one adapter instance is reused across view recreations; it
     * is detached from the RecyclerView in onDestroyView.
     */
    private val adapter by lazy<CompositeAdapter> {
        CompositeAdapter.Builder()
            .add(ShimmerBannerAdapter())
            .add(ShimmerStoriesAdapter())
            .add(ShimmerBooklistAdapter())
            .add(ShimmerTabsAdapter())
            .build()
    }

    override fun onDestroyView() {
        // Must run before _binding is nulled, because binding throws once it is null.
        binding.rvMainPageLoadingRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Every stop drops the homepage full-load trace; handleError drops it too when the error
        // state appears.
        startAppPerformanceTrace.removeHomepageFullLoadTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentHomepageBinding.bind(view)

        // restore tab
        val tab = if ((savedInstanceState != null) && savedInstanceState.containsKey(SELECTED_STORE_TAB)) {
            savedInstanceState.getString(SELECTED_STORE_TAB)
        } else {
            arguments?.getString(SELECTED_STORE_TAB)
        }
        if (tab != null) {
            viewModel.updateCurrentTab(tab)
        }
        // Clears the pending tab once it is consumed, so a later view recreation without saved
        // state does not apply it again.
        arguments?.putString(SELECTED_STORE_TAB, null)

        binding.apply {
            rvMainPageLoadingRecycler.adapter = adapter
            llMainTabErrorContainer.setContent {
                LitresTheme {
                    ErrorStateContent(this@HomepageFragment).invoke(currentComposer, 0)
                }
            }
            composeViewSearchField.setContent { SearchInputFieldContent(this@HomepageFragment)() }
            sectionsList.setContent {
                // The sections row is drawn only while no loading placeholders are shown.
                val loadingItems = viewModel.mainPageUiState.collectAsStateWithLifecycle().value.loadingItems
                if (loadingItems.isNullOrEmpty()) {
                    HomepageSectionsList(
                        items = viewModel.tabsUiState.collectAsStateWithLifecycle(emptyList()).value,
                        onClick = viewModel::onSectionClick
                    )
                }
            }
        }

        // All subscriptions below are tied to the view lifecycle and only collect while it is at
        // least STARTED.
        viewModel.mainPageUiState.observe(
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            HomepageFragmentObserveStateInlinedObserveDefaultClosure(this)
        )

        // Emits pairs of main section and refreshed flag; because of distinctUntilChanged, an
        // identical pair is not delivered twice, while a change from refreshed false to true with
        // the same section is delivered.
        MainSectionWithRefreshFlow(viewModel.mainPageUiState)
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                HomepageFragmentObserveStateInlinedObserveDefaultClosure2(this)
            )

        HomepageFragmentObserveStateInlinedMapClosure2(viewModel.mainPageUiState)
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                HomepageFragmentObserveStateInlinedObserveDefaultClosure3(this)
            )

        HomepageFragmentObserveStateInlinedMapClosure3(viewModel.mainPageUiState)
            .distinctUntilChanged()
            .observe(
                viewLifecycleOwner,
                Lifecycle.State.STARTED,
                HomepageFragmentObserveStateInlinedObserveDefaultClosure4(this)
            )

        // The snackbar appears only when there is no network and the offline-mode scenario, called
        // with null, returns false.
        if (!isNetworkAvailable(requireContext()) && !shouldShowOfflineModeScenario(null)) {
            showSnack(ru.calvovel.android.strings.R.string.book_list_error_check_connection_toast)
        }
    }

    // Shows the error container when there is neither content nor a loading placeholder.
    internal fun handleError(state: MainPageUiState) {
        // Error only when both lists are null or empty, for example loadingItems empty and items
        // null; any placeholder or any content item hides the container.
        val isError = state.loadingItems.isNullOrEmpty() && state.items.isNullOrEmpty()
        binding.llMainTabErrorContainer.isVisible = isError
        if (isError) {
            // Ends the full-load trace on error so it is not left running.
            startAppPerformanceTrace.removeHomepageFullLoadTrace()
        }
    }

    internal fun handleLoadingItems(state: MainPageUiState) {
        // Placeholders are visible only while loadingItems has entries, and the list is submitted
        // even when null.
        binding.rvMainPageLoadingRecycler.isVisible = !state.loadingItems.isNullOrEmpty()
        adapter.submitList(state.loadingItems) {
            // The commit callback can run after the view is destroyed, hence the null-safe
            // _binding access instead of binding.
            _binding?.rvMainPageLoadingRecycler?.scrollToPosition(0)
        }
    }

    internal fun handleMainSection(section: HomepageSection?, refreshed: Boolean) {
        // With no main section, the container is hidden and no child fragment is touched.
        binding.fcvContainer.isVisible = section != null
        if (section != null) {
            // The main section fragment is recreated only when missing or after a refresh.
            if (childFragmentManager.findFragmentByTag(MAIN_SECTION_TAG) == null || refreshed) {
                val transaction = childFragmentManager.beginTransaction()
                // Used as an expression, this when must cover every HomepageSection subtype, so a
                // new subtype needs a branch here before it compiles.
                val fragment: BaseFragment = when (section) {
                    is HomepageSectionList -> fragmentProvider.createListFragment(
                        section.contentUrl,
                        section.name,
                        section.title
                    )
                    is HomepageSectionBlocks -> ContentBlockListFragment.newInstance(
                        HomeTabBlocks(
                            section.name,
                            section.title,
                            section.deepLinkName,
                            section.sourceInternal,
                            section.isMain
                        )
                    )
                    is HomepageSectionGenre -> fragmentProvider.createGenreFragment()
                    is HomepageSectionHomeEditorialList -> EditorialTabFragment.newInstance(
                        section.contentUrl,
                        HomeTabBlocks(
                            section.name,
                            section.title,
                            section.deepLinkName,
                            section.sourceInternal,
                            section.isMain
                        )
                    )
                    is HomepageSectionEditorChoiceWithBanner -> fragmentProvider.createEditorChoice()
                }
                // The tag lets the lookup above find the current main section fragment; commit is
                // asynchronous, so the new child is not attached immediately.
                transaction.replace(R.Id.fcvContainer, fragment, MAIN_SECTION_TAG).commit()
            }
            // Acknowledges the refresh on every refreshed emission with a section, after the
            // replacement has been scheduled.
            if (refreshed) {
                viewModel.refreshAccepted()
            }
        }
    }

    internal fun handleRemindStatus(status: RemindStatus) {
        when (status) {
            // Returns early, so NotNeed never reaches clearRemindStatus.
            RemindStatus.NotNeed -> return
            RemindStatus.LitresSubscriptionDialog ->
                dependencyProvider.showSubscriptionHasProblemsFragment(binding.fcvContainer.id, this)
            RemindStatus.OperatorSubscriptionDialog ->
                dependencyProvider.showSubscriptionHasProblemsDialog()
            RemindStatus.BelverexDialog ->
                dependencyProvider.showBelverexHasProblemFragment(binding.fcvContainer.id, this)
        }
        // Runs after every status except NotNeed, once the matching UI has been requested.
        viewModel.clearRemindStatus()
    }

    override fun setSelectTab(tabName: String) {
        // Before the fragment is added, the tab waits in arguments for onViewCreated; if arguments
        // is null, as it can be when the fragment is built without newInstance, the tab is
        // dropped.
        if (!isAdded) {
            arguments?.putString(SELECTED_STORE_TAB, tabName)
        } else {
            viewModel.updateCurrentTab(tabName)
        }
    }

    override fun setSelectedPage(tab: StoreTab) {
        // Converts the StoreTab to a page name, then follows the same deferred or immediate path
        // as setSelectTab.
        val page = tab.getAsFoundationName()
        if (!isAdded) {
            arguments?.putString(SELECTED_STORE_TAB, page)
        } else {
            viewModel.updateCurrentTab(page)
        }
    }

    override fun canMoveToInitialPage(): Boolean {
        // Always refuses to move to the initial page.
        return false
    }

    companion object {
        private const val SELECTED_STORE_TAB = "HomepageFragment.SelectedTab"
        /**
         * Child fragment tag checked by handleMainSection to decide whether a main section
         * fragment exists.
         */
        private const val MAIN_SECTION_TAG = "HomepageFragmentForAb.MAIN_SECTION_TAG"

        /**
         * Starts with an empty bundle, so setSelectTab and setSelectedPage can store a tab before
         * the fragment is added.
         */
        fun newInstance(): HomepageFragment = HomepageFragment().apply { arguments = bundleOf() }
    }
}
