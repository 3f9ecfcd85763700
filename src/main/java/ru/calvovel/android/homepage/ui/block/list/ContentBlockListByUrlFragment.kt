/*
 * Hosts a block list for a dashboard given by URL. newInstance packs the URL, title, name and
 * source into the fragment arguments. The Koin-provided ContentBlockListByUrlViewModel reads the
 * URL and source from its SavedStateHandle under the same keys. The fragment itself rebuilds
 * homeTab from the name, title and source.
 */
package ru.calvovel.android.homepage.ui.block.list

import android.os.Bundle
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListFragment

internal class ContentBlockListByUrlFragment : BaseBlockListFragment<ContentBlockListByUrlViewModel>() {
    override val viewModel: ContentBlockListByUrlViewModel by viewModel()

    /**
     * Builds a new HomeTabBlocks on each read, so it throws if the arguments lack a name, title or
     * source.
     */
    override val homeTab: HomeTab
        get() = HomeTabBlocks(name = name, title = title, sourceInternal = sourceInternal)

    companion object {
        fun newInstance(
            dashboardUrl: String,
            dashboardTitle: String,
            dashboardName: String,
            sourceInternal: SourceInternal
        ): ContentBlockListByUrlFragment {
            return ContentBlockListByUrlFragment().apply {
                arguments = getArguments(
                    dashboardUrl, dashboardTitle, dashboardName, sourceInternal
                )
            }
        }

        fun getArguments(
            dashboardUrl: String, dashboardTitle: String,
            dashboardName: String, sourceInternal: SourceInternal
        ): Bundle {
            // The source is stored under a literal key, which the sourceInternal getter and the
            // ViewModel must match exactly.
            return bundleOf(
                KEY_DASHBOARD_URL to dashboardUrl,
                KEY_DASHBOARD_TITLE to dashboardTitle,
                KEY_DASHBOARD_NAME to dashboardName,
                "source_internal" to sourceInternal
            )
        }
    }

    /**
     * error() throws IllegalStateException when the arguments are unset or the key is absent;
     * title and sourceInternal behave the same way.
     */
    val name: String
        get() = arguments?.getString(KEY_DASHBOARD_NAME)
            ?: error("must provide name")

    val title: String
        get() = arguments?.getString(KEY_DASHBOARD_TITLE)
            ?: error("must provide title")

    val sourceInternal: SourceInternal
        get() = arguments?.getParcelable("source_internal")
            ?: error("must provide sourceInternal")
}
