package ru.calvovel.android.shared.homepage.ui.list.base

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.BaseViewModelViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.ViewHolderVisibilityChecker
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * Адаптер, который привязывает ViewModel к RecyclerView.ViewHolder
 * и стейт раскладывает по соответствующим методам
 */
abstract class BlockViewHolder<State: BlockLoadedState, VM: BlockViewModel<State>, Block : ContentBlock>(
    view: View,
) : BaseViewModelViewHolder<VM, Block>(view) {

    lateinit var viewModel: VM
    private var job: Job? = null

    /**
     * Null until the first onBind; contentBlock reads through it.
     */
    val blockStateFlow = MutableStateFlow<BlockUiModel<Block>?>(null)

    val contentStateFlow = MutableStateFlow<State?>(null)

    val contentBlock: Block
        get() = blockStateFlow.value?.contentBlock
            ?: throw IllegalStateException("contentBlock not initialized")

    abstract val homeTab: HomeTab

    var visibilityChecker: ViewHolderVisibilityChecker? = null

    /**
     * При каких состояниях ViewHolder находится в ативном состоянии
     * в нем идет корутина, которая ждет появление нового состояния
     */
    open val minActiveState: Lifecycle.State = Lifecycle.State.STARTED

    /**
     * Если пришел EmptyDataBlock (когда нет контента для показа),
     * скрывает вьюшку и обнуляет ее размеры,
     * иначе показывает ее и возвращает реальные размеры вью
     *
     * В остальных случаях вызывается нужный метод в ViewHolder'ах
     */
    private fun processState(
        state: BlockState<*>,
        homeViewModel: VM,
    ) {
        // Hidden blocks get zero width and height because GONE alone does not stop RecyclerView
        // from reserving space for the item; every other state restores MATCH_PARENT by
        // WRAP_CONTENT, so a block that later gets content reappears.
        val contentIsEmpty = state is EmptyDataBlock<*>
        if (contentIsEmpty) {
            itemView.visibility = View.GONE
            itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                width = 0
                height = 0
            }
        } else {
            itemView.visibility = View.VISIBLE
            itemView.updateLayoutParams<RecyclerView.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        when (state) {
            is LoadingBlock<*> -> onLoading(homeViewModel)
            is ErrorBlock<*> -> onError(homeViewModel, state.networkFailure)
            is LoadedBlock<*> -> {
                // Unchecked cast: the view model emits LoadedBlock content typed as State; a
                // mismatched subclass throws ClassCastException here on the main thread, not at
                // emission.
                onContentLoaded(homeViewModel, state.content as State)
                homeViewModel.setIsDataLoaded(true)
                // Runs after onContentLoaded so the visibility check and content data reflect a
                // bound, laid-out block; contentBlock throws if blockStateFlow was never set by
                // onBind.
                updateVisibilityAndContentBlock(contentBlock)
            }
            is StartLoadingDataState<*>,
            is EmptyDataBlock<*>,
            is InitialState<*> -> {
                // nothing
            }
            is StartPaginationState<*> -> { }
        }
    }

    fun updateVisibilityAndContentBlock(block: ContentBlock) {
        viewModel.setVisibilityAndContentBlockData(
            isVisible = visibilityChecker?.isVisible(absoluteAdapterPosition) ?: false,
            contentBlock = block,
            sourceInternal = homeTab.sourceInternal,
            vitrinaTitle = homeTab.title,
            vitrinaName = homeTab.name
        )
    }

    /**
     * Сбрасываем флаг отправки аналитики при уходе с вкладки
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Cleared on pause so the next resume can report the block again.
        viewModel.setIsAnalyticsWasSent(false)
    }

    /**
     * Появляемся на экране собираемся и проверяем видимость
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // contentBlock throws IllegalStateException if onResume arrives before the first onBind
        // has set blockStateFlow.
        updateVisibilityAndContentBlock(contentBlock)
    }

    override fun onUnbind() {
        super.onUnbind()
        job?.cancel()
    }

    override fun setViewHolderVisibilityChecker(visibilityChecker: ViewHolderVisibilityChecker?) {
        this.visibilityChecker = visibilityChecker
    }

    /**
     * При каждом позвращении на экран заново привязываем контент
     *
     * @param viewModel - экземпляр ViewModel связанный с Screen
     * @param pos - позиция в списке
     * @param item - блок для отображения
     * @param lazyListState - состояние списка внутри блока
     */
    override fun onBind(
        viewModel: VM,
        pos: Int,
        payloads: List<Any>,
        item: Block,
        lazyListState: LazyListState?,
    ) {
        this.viewModel = viewModel
        blockStateFlow.value = BlockUiModel(contentBlock = item, lazyListState = lazyListState)
        // запускаем корутину, которая ожидает изменения стейта ViewModel'и
        // и сохраняем ее job, чтобы на onUnbind его можно было отменить
        job = lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // flowWithLifecycle stops collecting below minActiveState and restarts above it, so a
            // StateFlow re-delivers its latest value on each return to the screen.
            viewModel.state
                .flowWithLifecycle(lifecycle, minActiveState)
                .collectLatest { state ->
                    if (state is LoadedBlock<*>) {
                        // Stored before switching threads so observers of contentStateFlow see the
                        // content even if processState is cancelled by a newer state.
                        contentStateFlow.value = state.content as State?
                    }
                    // Main.immediate skips a re-dispatch when already on Main; collectLatest
                    // cancels this block if a newer state arrives before it finishes, so
                    // processState may never run for intermediate states.
                    withContext(Dispatchers.Main.immediate) {
                        processState(state, viewModel)
                    }
                }
        }
    }

    /**
     * @param viewModel - экземпляр ViewModel связанный с Screen
     * @param content - успешно загруженный стейт
     */
    abstract fun onContentLoaded(viewModel: VM, content: State)

    /**
     * Вызывается когда началась загрузка
     */
    abstract fun onLoading(viewModel: VM)

    /**
     * Если при загрузке произошла ошибка
     */
    abstract fun onError(viewModel: VM, networkFailure: CommonNetworkFailure)

    /**
     * Marked Stable so Compose can skip recomposition when an equal model is emitted; equality
     * compares the block and the LazyListState reference.
     */
    @Stable
    data class BlockUiModel<Block>(
        val contentBlock: Block,
        val lazyListState: LazyListState?
    )
}
