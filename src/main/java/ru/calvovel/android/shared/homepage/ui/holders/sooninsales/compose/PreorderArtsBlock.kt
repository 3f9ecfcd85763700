/*
 * Renders one home-page slider block of preorder arts. It shows nothing, a shimmer placeholder,
 * the loaded slider or an error panel, depending on the state of a view model. The view model
 * lives in a Koin scope tied to the block id. Loading starts when that view model enters
 * composition, and its analytics flag is reset when it leaves. In the loaded state, the slider is
 * wrapped so that a handler fires once it lies fully inside the parent bounds.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.PersistentList
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ErrorBlockWithTitle
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import app.di.typed

@Composable
fun PreorderArtsBlock(
    contentBlock: ContentBlockSoonInSalesArtSlider,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    val koin = getKoin()
    // The scope is looked up or created under the content block id, so blocks with the same id
    // share one scope rather than each getting a fresh one.
    val scope = rememberKoinScope(
        koin.getOrCreateScope(
            contentBlock.id,
            StringQualifier("content_block_slider_scope")
        )
    )
    // The key is contentBlock.hashCode(), so a block whose content hashes differently gets a
    // separate view model in the same scope, and the effects below keyed on it start over.
    val viewModel: PreorderArtsSliderViewModel = koinViewModel(
        key = contentBlock.hashCode().toString(),
        scope = scope
    )
    // Collection pauses while the lifecycle is below STARTED, so state changes during that time
    // recompose nothing until it resumes.
    val blockState by viewModel.state.collectAsStateWithLifecycle()

    // Runs once per entry into composition and again when a changed contentBlock brings a new
    // view model.
    LaunchedEffect(viewModel) {
        viewModel.loadArts(
            contentBlock
        )
    }

    // It is keyed on the same view model as the load effect, so each load is paired with one reset
    // when that view model leaves or is replaced.
    DisposableEffect(viewModel) {
        PreorderArtsBlockPreorderArtsBlockLambdaInlinedOnDisposeClosure1x0x1(viewModel)
    }
    // Binding the state to a local value lets the LoadedBlock branch smart-cast and read its
    // content.
    when (val newBlockState = blockState) {
        is EmptyDataBlock, is StartPaginationState -> {
            /* Nothing */
        }
        is InitialState, is LoadingBlock, is StartLoadingDataState -> {
            PreorderArtsSliderShimmerPlaceHolder(title = contentBlock.title, description = contentBlock.subTitle)
        }
        is LoadedBlock -> {
            // Loaded content must be a PreorderArtsLoadedState; any other content type makes this
            // cast throw ClassCastException.
            PreorderArtsBlockLoadedState(
                viewModel = viewModel,
                slider = contentBlock,
                tab = homeTab,
                parentBoundsProvider = parentBoundsProvider,
                preorderArtList = (newBlockState.content as BlockLoadedState.PreorderArtsLoadedState).preorderArtList,
            )
        }
        is ErrorBlock -> {
            // Retry calls loadArts straight from the click, outside the launched effect, so it can
            // run again without recomposition changing the view model.
            ErrorBlockWithTitle(
                modifier = Modifier
                    .height(450.dp)
                    .fillMaxWidth(),
                title = contentBlock.title,
                onCLick = { viewModel.loadArts(contentBlock) }
            )
        }
    }
}

@Composable
fun PreorderArtsBlockLoadedState(
    viewModel: PreorderArtsSliderViewModel,
    slider: ContentBlockSoonInSalesArtSlider,
    tab: HomeTab,
    parentBoundsProvider: () -> Rect,
    preorderArtList: PersistentList<ArtSliderTileItem>
) {
    // The handler is remembered until the view model, slider or tab changes, so recompositions
    // hand the wrapper the same callback instance.
    val onShown = remember(viewModel, slider, tab) {
        PreorderArtsSliderLoadHandler(slider, tab, viewModel)
    }
    VisibilityAwareItemWrapper(
        parentBoundsProvider = parentBoundsProvider,
        onBecameFullyVisible = onShown,
        content = { PreorderArtsBlockLoadedLambda(viewModel, slider, preorderArtList, tab).invoke() },
    )
}
