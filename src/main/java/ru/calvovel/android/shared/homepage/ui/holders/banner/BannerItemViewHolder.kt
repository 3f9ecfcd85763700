package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import ru.calvovel.android.banner.BannerActionsListener
import ru.calvovel.android.banner.utils.ResumeAppCollector
import ru.calvovel.android.core.models.banner.Banner
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.OpenDialogData
import ru.calvovel.android.dialogmanager.domain.usecases.FlowCurrentDialogUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.databinding.MainPageBannerListBinding
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R

class BannerItemViewHolder(
    val view: HomepageBlockViewGroup<MainPageBannerListBinding>,
    internal val fragmentLifecycle: Lifecycle,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.BannerLoadedState, BannerItemViewModel, ContentBlockBanner>(view) {

    val appNavigator: AppNavigator by inject()

    private lateinit var resumeAppCollector : ResumeAppCollector

    internal val bannerActionsListener : BannerActionsListener by inject()

    private val dialogManagerUseCase: FlowCurrentDialogUseCase by inject()

    private val logger : Logger by inject()

    init {
        // Retry reloads the block through the same path as the first load, so the loading, content
        // or error state is shown again.
        view.setRetryButtonClickListener {
            loadContent()
        }
        view.loading.findViewById<ComposeView>(R.id.composeContainer).setContent {
            LoadingPlaceholder()
        }
        view.contentAsync.whenBindingReady {
            // Registered once per holder in init; each time the fragment lifecycle reaches
            // onCreate again, auto-scroll state is reset for all sliders.
            fragmentLifecycle.repeatedOnCreate {
                sliderAutoScrollScan.resetAll()
            }
        }
    }

    override fun onUnbind() {
        super.onUnbind()
        // onUnbind can run before the binding became ready in onBind, so the collector may never
        // have been created; touching it unguarded would throw
        // UninitializedPropertyAccessException.
        if (::resumeAppCollector.isInitialized) {
            resumeAppCollector.cleanCallbacks()
        }
    }

    override fun onContentLoaded(viewModel: BannerItemViewModel, content: BlockLoadedState.BannerLoadedState) {
        view.showContent()
        view.contentAsync.whenBindingReady {
            // Passes an empty list as the last argument, so the pager is set up from bannerList
            // alone.
            with(content){setupBannerViewPager(bannerList, fragmentLifecycle, listOf())}
            with(viewModel){updateContentUrl(sourceBlock)}
        }
    }

    override fun onError(viewModel: BannerItemViewModel, networkFailure: CommonNetworkFailure) {
        view.showError()
    }

    override fun onLoading(viewModel: BannerItemViewModel) {
        view.showLoading()
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockBanner
    ): BannerItemViewModel {
        val viewModel: BannerItemViewModel by itemViewModel(viewModelStore)
        return viewModel
    }

    override fun onBind(
        viewModel: BannerItemViewModel,
        position: Int,
        payloads: List<Any?>,
        item: ContentBlockBanner,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Runs before the binding is ready, so the content URL follows the newly bound block even
        // if the view is still inflating.
        viewModel.updateContentUrl(item)
        view.contentAsync.whenBindingReady {
            val flow = bannerActionsListener.bannerActionsFlow
            val resumeFlow = mergeDialogsAndResumeFlow(bannerActionsListener.isAppResumedFlow)
            // A new collector is built on every bind and replaces the previous one, whose
            // callbacks were cleared in onUnbind; the holder instance is passed so collection
            // follows this holder.
            resumeAppCollector = ResumeAppCollector(
                flow,
                resumeFlow,
                this,
                FlowCollector<Banner> { banner ->
                    this@BannerItemViewHolder.viewModel.updateLastVisibleBanner(banner.id)
                    logger.d("banner_logs", "updateLastVisibleBanner ${banner.id} ")
                }
            )
            resumeAppCollector.registerCallback()
        }
    }

    // Emits true only while the app is resumed and no dialog is currently shown.
    private fun mergeDialogsAndResumeFlow(resumeFlow: Flow<Boolean>): Flow<Boolean> {
        // Any non-null current dialog counts as open; null means no dialog is shown.
        val dialogFlow = dialogManagerUseCase.getCurrentDialog().map { dialog: OpenDialogData? -> dialog != null }
        return combine(resumeFlow, dialogFlow) { isAppResumed, isDialogOpen ->
            logger.d("banner_logs", "mergeDialogsAndResumeFlow: isResumed = $isAppResumed, hasDialog = $isDialogOpen")
            // Example: resumed true and dialog open gives false, which pauses banner tracking
            // while a dialog covers the page.
            isAppResumed && !isDialogOpen
        }
    }
}
