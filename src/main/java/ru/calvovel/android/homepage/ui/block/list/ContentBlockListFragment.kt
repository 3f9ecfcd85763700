/*
 * Shows the block list for one HomeTab, which arrives as a parcelable argument. The tab is read
 * lazily once and passed to the ViewModel as a Koin parameter. A preload record held in the
 * session decides whether content is fetched at view creation or at the first resume.
 */
package ru.calvovel.android.homepage.ui.block.list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListFragment

class ContentBlockListFragment : BaseBlockListFragment<ContentBlockListViewModel>() {

    companion object {
        fun newInstance(tab: HomeTab) =
            ContentBlockListFragment().apply {
                arguments = getArguments(tab)
            }

        fun getArguments(tab: HomeTab): Bundle {
            return bundleOf("ARG_TAB_ITEM" to tab)
        }
    }

    private val homeTabLazy: Lazy<HomeTab> =
        lazy {
            arguments?.getParcelable<HomeTab>("ARG_TAB_ITEM")
                ?: error("must provide tab")
        }

    override val homeTab: HomeTab
        get() = homeTabLazy.value

    override val viewModel: ContentBlockListViewModel by viewModel {
        parametersOf(homeTabLazy.value)
    }

    /**
     * A tab that is not preloaded fetches here on every view creation; a preloaded tab fetches in
     * onResume instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isPreloaded.value) {
            viewModel.fetchContent()
        }
        viewModel.sendVitrinaView()
        super.onViewCreated(view, savedInstanceState)
    }

    private var firstResume = true

    override fun onResume() {
        super.onResume()
        // firstResume is cleared on every resume, so a preloaded tab fetches only on the first
        // resume of this instance.
        if (firstResume && isPreloaded.value) {
            viewModel.fetchContent()
        }
        firstResume = false
    }

    private val sessionDataHolderLazy: Lazy<SessionDataHolder> = inject()
    /**
     * Evaluated once per instance; it is false when no LatestPreloadedFeedsData is held or when
     * its map lacks this tab's name.
     */
    private val isPreloaded: Lazy<Boolean> = lazy {
        val latestPreloadedFeedsData = sessionDataHolderLazy.value.get<LatestPreloadedFeedsData>()

        latestPreloadedFeedsData?.getMetaInfoListExcluding()?.containsKey(homeTab.name) ?: false
    }
}
