/*
 * Renders a list section whose data comes from a view model state flow, falling back to the passed
 * model when that state holds no ListSectionModel. ListSection sends a cache event once per view
 * model and a show-block event whenever fill or loading state changes, then picks a shimmer, the
 * content, or nothing. ShowContent draws an optional title and image header, then a scrolling
 * surface that renders each item through ComponentFactory. The surface's height and colour depend
 * on whether every item is a hidden info card.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

@Composable
fun ListSection(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    colorBaseVariant: Color = Color.ELKDefaultTheme,
    colorTextPrimary: Color = Color.ELKDefaultPrimary,
    colorTextSecondary: Color = Color.ELKDefaultSecondary,
    colorAccent: Color = Color.BottomSheetBackground,
    colorWarning: Color = Color.DescriptionInfoCardWarning,
    content: @Composable () -> Unit = SidConstants.textConfig
) {
    // The key is the data's hashCode string, so models with the same hash share one view model,
    // and a model whose hash changes gets a different one.
    val vm = viewModel<ELKViewModel>(key = data.hashCode().toString())
    val state = vm.stateFlowView.collectAsState()
    val controllerState = state.value
    val currentData = (controllerState.data as? ListSectionModel) ?: data
    // Keyed on vm, so the cache event is sent once when the section enters composition, and again
    // only if the view model instance changes.
    LaunchedEffect(vm) {
        vm.onEvent(
            ControllerEvent.CacheDataWithLifecycle(
                data = data,
                cacheResponse = SidgpsComponentData.cacheResponse
            )
        )
    }
    // These flags depend only on isFill and isLoading: filled data shows content even while
    // loading, unfilled data shows the shimmer while loading, and otherwise isEmpty holds. For
    // example, isLoading true and isFill true gives showBlock true.
    val isLoading = controllerState.isLoading && !currentData.isFill
    val isEmpty = !controllerState.isLoading && !currentData.isFill
    val showBlock = currentData.isFill
    // Re-sent whenever showBlock, the state data or the loading flag changes; the registry
    // callback is skipped when it is null.
    LaunchedEffect(showBlock, controllerState.data, controllerState.isLoading) {
        vm.onEvent(
            ControllerEvent.ShowBlockSection(
                isShowBlock = currentData.isFill,
                data = currentData,
                isLoading = controllerState.isLoading,
                onSetShowBlock = { status -> SidgpsComponentRegistry.onShowBlockCallback?.invoke(status) }
            )
        )
    }
    when {
        isLoading -> ListSectionShimmer(
            modifier = modifier
        )
        showBlock -> ShowContent(
            data = currentData,
            modifier = modifier,
            colorBaseVariant = colorBaseVariant,
            colorTextPrimary = colorTextPrimary,
            colorTextSecondary = colorTextSecondary,
            colorAccent = colorAccent,
            colorWarning = colorWarning,
            content = content
        )
        // The empty state renders nothing.
        isEmpty -> {
        }
        else -> { }
    }
}

@Composable
fun ShowContent(
    data: ListSectionModel,
    modifier: Modifier = Modifier,
    colorBaseVariant: Color = Color.BaseColor,
    colorTextPrimary: Color = Color.ELKDefaultPrimary,
    colorTextSecondary: Color = Color.ELKDefaultSecondary,
    colorAccent: Color = Color.BottomSheetBackground,
    colorWarning: Color = Color.DescriptionInfoCardWarning,
    content: @Composable () -> Unit = SidConstants.textConfig
) {
    val title = data.title
    // With null items the function returns before drawing anything, including the header.
    val items = data.items ?: return
    val imageUrl = data.imageUrl
    Column(modifier = modifier) {
        // The header appears when either the title or the image URL is non-empty; remember
        // recomputes this when either changes.
        val hasHeader = remember(title, imageUrl) {
            mutableStateOf(!title.isNullOrEmpty() || !imageUrl.isNullOrEmpty())
        }
        if (hasHeader.value) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {
                TextCollection.listSectionTitle(
                    modifier = Modifier.weight(1f).padding(end = Dimens.gap),
                    text = title ?: "",
                )
                InfoCardText.image(
                    modifier = Modifier
                        .height(Dimens.imageHeight)
                        .width(Dimens.imageWidth),
                    url = imageUrl,
                    blurHash = title,
                    scaleType = ContentScale.FillBounds,
                )
            }
            // The gap is added only below a header.
            Spacer(Modifier.height(Dimens.gap))
        }
        // True when every item is an info card that is currently not visible (also for an empty list)
        val allItemsHidden = remember(items) {
            // For example, a hidden info card followed by any non-InfoCardData item gives false.
            mutableStateOf(items.all { item ->
                item is InfoCardData && !ComponentFactory.isVisible(item.visibility)
            })
        }
        // All hidden selects hiddenHeight and the accent colour; otherwise visibleHeight and a
        // transparent container are used.
        val sheetHeight = remember(allItemsHidden.value) { mutableStateOf(
            if (allItemsHidden.value) Dimens.hiddenHeight else Dimens.visibleHeight,
        ) }
        val bottomSheetColor = remember(allItemsHidden.value, colorAccent) {
            mutableStateOf(if (allItemsHidden.value) colorAccent else Color.Transparent)
        }
        val context = LocalContext.current
        StatefulContainerBox.Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState()),
            containerColor = bottomSheetColor.value,
            sheetHeight = sheetHeight.value,
        ) {
            // Items render in list order, and the same content lambda is passed as both content
            // and textConfig.
            items.forEach { item ->
                ComponentFactory.GetComponent(item, colorBaseVariant = colorBaseVariant, colorTextPrimary = colorTextPrimary, colorTextSecondary = colorTextSecondary, colorAccent = colorAccent, colorWarning = colorWarning, content = content, textConfig = content, context = context)
            }
        }
    }
}
