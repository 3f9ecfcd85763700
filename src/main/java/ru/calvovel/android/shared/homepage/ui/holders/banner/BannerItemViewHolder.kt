package ru.calvovel.android.shared.homepage.ui.holders.banner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannerShimmers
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
        view.loading.findViewById<ComposeView>(R.id.composeContainer)?.setContent {
            LoadingPlaceholder()
        }
        view.contentAsync.whenBindingReady {
            // Registered once per holder in init; when the fragment lifecycle reaches
            // onCreate, auto-scroll state is reset for all sliders.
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
            with(viewModel){updateContentUrl(contentBlock)}
        }
    }

    private fun loadContent() {
        viewModel.updateBanners()
    }

    /**
     * Shows the banners once the binding is ready; banners whose ids are in hiddenBannerIds are
     * left out. Nothing is set up for a destroyed page.
     */
    private fun setupBannerViewPager(bannerList: List<Banner>, lifecycle: Lifecycle, hiddenBannerIds: List<Int>) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val shown = BlockLoadedState.BannerLoadedState(bannerList.filterNot { it.id in hiddenBannerIds })
        view.contentAsync.whenBindingReady(BannerListBinder(this, viewModel, shown))
    }

    /**
     * Auto-scroll of the banner slider: resetAll drops the queued slide and, while sliding is on,
     * waits the full delay again from the banner shown now.
     */
    private val sliderAutoScrollScan = object {
        fun resetAll() {
            view.contentAsync.whenBindingReady { binding ->
                val bannersView = binding.root
                bannersView.mainHandler.removeCallbacks(bannersView.slider)
                val banner = bannersView.currentBannerFlow.value
                if (banner != null && bannersView.availabilityJob?.isActive == true) {
                    bannersView.scope.launch { bannersView.waitBannerLoad(banner) }
                }
            }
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
        payloads: List<Any>,
        item: ContentBlockBanner,
        lazyListState: LazyListState?
    ) {
        super.onBind(viewModel, position, payloads, item, lazyListState)
        // Runs before the binding is ready, so the content URL follows the newly bound block even
        // if the view is still inflating.
        viewModel.updateContentUrl(item)
        view.contentAsync.whenBindingReady { binding ->
            // The banner the slider shows now, and whether the app and its page are in front.
            val flow = binding.root.flowCurrentBanner.filterNotNull()
            // A new collector is built on every bind and replaces the previous one, whose
            // callbacks were cleared in onUnbind.
            resumeAppCollector = ResumeAppCollector(binding.root)
            val resumeFlow = mergeDialogsAndResumeFlow(resumeAppCollector.stateResumedApp)
            // Collection follows this holder's lifecycle, so it ends when the holder is unbound.
            resumeFlow.observe(this, Lifecycle.State.CREATED, FlowCollector<Boolean> { isResumed ->
                binding.root.onResumeFragment(isResumed)
            })
            flow.observe(
                this,
                Lifecycle.State.CREATED,
                FlowCollector<Banner> { banner ->
                    this@BannerItemViewHolder.viewModel.updateLastVisibleBanner(banner.id)
                    logger.d("banner_logs", "updateLastVisibleBanner ${banner.id} ")
                }
            )
        }
    }

    // Emits true only while the app is resumed and no dialog is currently shown.
    private fun mergeDialogsAndResumeFlow(resumeFlow: Flow<Boolean>): Flow<Boolean> {
        // Any non-null current dialog counts as open; null means no dialog is shown.
        val dialogFlow = dialogManagerUseCase().map { dialog: OpenDialogData? -> dialog != null }
        return combine(resumeFlow, dialogFlow) { isAppResumed, isDialogOpen ->
            logger.d("banner_logs", "mergeDialogsAndResumeFlow: isResumed = $isAppResumed, hasDialog = $isDialogOpen")
            // Example: resumed true and dialog open gives false, which pauses banner tracking
            // while a dialog covers the page.
            isAppResumed && !isDialogOpen
        }
    }
}

/**
 * Runs block when the lifecycle reaches ON_CREATE; the observer is removed after ON_CREATE or ON_DESTROY.
 */
private fun Lifecycle.repeatedOnCreate(block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) block()
            if (event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_DESTROY) {
                this@repeatedOnCreate.removeObserver(this)
            }
        }
    })
}

@Composable
private fun LoadingPlaceholder() {
    BannerShimmers()
}
