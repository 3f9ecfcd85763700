/*
 * Shows one home-page gift block whose content comes from a view model scoped to that block.
 * FourthBookPresentBlock gets the view model, collects its state, and draws nothing until the
 * state is LoadedBlock. It then wraps the loaded data in a visibility-aware container and passes
 * it, with the view model's action callback, to FourBookPresentLoadedState, which picks one of
 * three layouts. When the block leaves composition, a disposable effect resets the view model's
 * analytics flag.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel.UiAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier

import ru.calvovel.android.auth.presentation.start.tabauth.SelectEmailOrLoginAction
import ru.calvovel.android.auth.presentation.start.tabauth.SelectPhoneAction
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockFourthArtGift
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourBookHomepageData
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.FourthBookItemViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import app.homepage.compose.FourthBookSetupAction
import app.di.typed

@Composable
fun FourthBookPresentBlock(
    contentBlock: ContentBlockFourthArtGift,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    // The Koin scope is looked up by contentBlock.id under a fixed qualifier and is created only
    // if absent, so later compositions with the same id reuse it. The view-model key is the
    // block's hashCode as text, so blocks with equal hash codes resolve to the same instance.
    val viewModel: FourthBookItemViewModel = koinViewModel(
        scope = rememberKoinScope(
            getKoin()
                .getOrCreateScope(
                    scopeId = contentBlock.id,
                    qualifier = StringQualifier(value = "content_block_slider_scope")
                )
        ),
        key = contentBlock.hashCode().toString()
    )
    // Updates are collected only while the lifecycle owner is at least started.
    val state = viewModel
        .state
        .collectAsStateWithLifecycle()
    // Keyed on Unit, the effect never restarts on recomposition, and its result's dispose runs
    // once, when the block leaves composition.
    DisposableEffect(key1 = Unit) {
        FourthBookPresentBlockFourthBookPresentBlockLambdaInlinedOnDisposeClosure0x0x1(
            model = viewModel
        )
    }
    // Every state except LoadedBlock emits no UI, so nothing is drawn while the block is loading,
    // empty or failed.
    when (val value = state.value) {
        is EmptyDataBlock, is ErrorBlock, is InitialState, is LoadingBlock,
        is StartLoadingDataState, is StartPaginationState -> Unit

        is LoadedBlock -> {
            // Remembered against all three inputs, so the wrapper gets the same callback across
            // recompositions, and a new one is built only when one of them changes.
            val onVisible = remember(viewModel, contentBlock, homeTab) {
                FourthBookSetupAction(viewModel, contentBlock, homeTab)
            }
            VisibilityAwareItemWrapper(
                onBecameFullyVisible = onVisible,
                parentBoundsProvider = parentBoundsProvider
            ) {
                // The view model wraps its data in FourthBookBannerLoadedState; the cast throws if a
                // LoadedBlock carries any other type.
                FourBookPresentLoadedState(
                    data = (value.content as BlockLoadedState.FourthBookBannerLoadedState).fourBookHomepageData,
                    viewModelAction = viewModel.getAccept()
                )
            }
        }
    }
}

@Composable
fun FourBookPresentLoadedState(
    data: FourBookHomepageData,
    viewModelAction: (FourthBookItemViewModel.UiAction) -> Unit
) {
    // Padding comes before shadow, so the shadow follows the 8 dp inset area rather than the full
    // width.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .shadow(elevation = 0.5.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty art list takes priority over hasPresent: with no arts, the terms text opens the
        // description whatever the present flag says. Otherwise, hasPresent chooses between the
        // redeem button and the terms text. Both of those layouts show the timer only when
        // timerData is non-null.
        if (data.arts.isEmpty()) {
            FourthBookPresentInfo(data.arts)
            // Each click handler is remembered against viewModelAction, so a new lambda is built
            // only when that callback changes.
            FourthBookTermsText(
                onClick = remember(viewModelAction) { { viewModelAction(UiAction.OpenDescription) } }
            )
        } else if (data.hasPresent) {
            FourthBookPresentInfo(data.arts)
            data.timerData?.let { timer ->
                FourthBookTimer(data = timer)
            }
            RedeemButton(
                onClick = remember(viewModelAction) { SelectEmailOrLoginAction(1, viewModelAction) }.typed()
            )
        } else {
            FourthBookPresentInfo(data.arts)
            data.timerData?.let { timer ->
                FourthBookTimer(data = timer)
            }
            // This gap appears only in the terms-text layout; the redeem layout puts the button
            // directly after the timer or the info.
            LitresSpacer(height = 16.dp)
            FourthBookTermsText(
                onClick = remember(viewModelAction) { SelectPhoneAction(1, viewModelAction) }.typed()
            )
        }
    }
}
