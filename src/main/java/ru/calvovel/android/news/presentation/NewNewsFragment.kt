/*
 * Shows the news feed as a grid with swipe-to-refresh, plus loading, empty and error views
 * inherited from BaseDynamicToolbarFragment. onViewCreated binds the layout, asks the view model
 * to download news, and collects its uiState, routing each state to the base class's show methods
 * and handing result data to the adapter. Pull-to-refresh and the retry button send the same
 * DownloadNews action. The binding lives only from onViewCreated until onDestroyView.
 */
package ru.calvovel.android.news.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.commons.baseui.fragments.BaseDynamicToolbarFragment
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.news.R
import ru.calvovel.android.news.databinding.FragmentNewsBinding

class NewNewsFragment: BaseDynamicToolbarFragment() {
    companion object {}
    private var _binding: FragmentNewsBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    val viewModel by viewModel<NewsViewModel>()
    private val preferences by inject<BaseLTPreferences>()

    /**
     * Lazy and held by the fragment, so the same adapter is reused when the view is recreated.
     */
    private val newsAdapter by lazy {
        NewNewsListAdapter() {
        }
    }

    override fun getScreenName(): String = "INBOX"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The "enable push" button is hidden only when pushes are enabled both in the app and in the system
        binding.viewEmptyList.enablePush.visibility =
            if (preferences.getBoolean("RegistrationIntentService.PUSH_ENABLED", true) &&
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            ) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewsBinding.bind(view)

        // Runs on every view creation, so returning from the back stack reloads the news.
        viewModel.accept(UiAction.DownloadNews)

        // Collection waits for STARTED, which comes after onViewCreated returns, so the views
        // assigned below are set before any state is handled. collectLatest drops the handling of
        // an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collectLatest { newsUiState ->
                when (newsUiState) {
                    UiState.Loading -> showLoading()
                    UiState.Empty -> {
                        mSwipeRefreshLayout.isRefreshing = false
                        showEmpty()
                    }
                    is UiState.Error -> {
                        mSwipeRefreshLayout.isRefreshing = false
                        showError(false, "")
                    }
                    is UiState.Result -> {
                        // The adapter receives a mutable copy of the result list.
                        newsAdapter.setNews(newsUiState.data.toMutableList())
                        mSwipeRefreshLayout.isRefreshing = false
                        showContent()
                    }
                }
            }
        }

        // Initialize views
        with(binding) {
            newsList.setNestedScrollingEnabled(true)
            newsList.addItemDecoration(CenteredMarginItemDecorator(4, 4, 4, 4))
            newsList.adapter = newsAdapter
            mRecyclerView = newsList
            mSwipeRefreshLayout = swipeRefreshLayout
            mSwipeRefreshLayout.setColorSchemeColors(
                requireContext().resolveColorInt(com.google.android.material.R.attr.colorSecondary)
            )
            mLoadView = mergeLoadingView.loadView
            mErrorView = viewNoConnection.errorView
            mEmptyView = viewEmptyList.emptyLibrariesView
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.accept(UiAction.DownloadNews)
        }
        binding.viewNoConnection.errorRetryBtn.setOnClickListener {
            viewModel.accept(UiAction.DownloadNews)
        }
        binding.viewEmptyList.enablePush.setOnClickListener {
            // Opens this app's system notification settings; onStart checks the button's
            // visibility again when the user returns.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
        // Assumes the layout gives newsList a GridLayoutManager; any other manager makes this cast
        // throw.
        val manager = binding.newsList.getLayoutManager() as GridLayoutManager
        manager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // News items take one span and every other view type fills the row. For example,
                // with spanCount 2, news items sit two per row while other items span the full
                // width.
                return if (newsAdapter.getItemViewType(position) == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_NEWS.id) 1 else manager.spanCount
            }
        }
        viewModel.onViewCreated()
    }
}
