/*
 * Displays a document fetched by URL as a vertical list of page images, backed by a PdfViewModel
 * taken from the current ViewModelStoreOwner. PDFViewer starts a load whenever the URL changes,
 * collects the model's state and shows one of three views: an error toast followed by onError and
 * onClose, a progress indicator animated by the model, or ShowPDF, which lists one PageBitmap per
 * stored image path. The model's cache is cleared when PDFViewer leaves composition.
 * ZoomableLazyColumn is a separate list that applies accumulated pinch-zoom and pan to itself and
 * reports the first visible item's offset.
 */
package org.koin.generated.DefaultKy

import android.view.ViewConfiguration
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun PDFViewer(
    url: String,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(Dimens.defaultSpacing),
    onError: () -> Unit,
    onClose: () -> Unit,
) {
    // Fails fast with the given message when no owner is provided, because the ViewModel lookup
    // below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = rememberViewModelState(viewModelStoreOwner, PdfViewModel::class).value as PdfViewModel

    // Keyed on url, so a new URL cancels the running effect and starts another load, while
    // recomposing with the same URL does not reload.
    LaunchedEffect(key1 = url) {
        viewModel.updatePropertyAndLoadFile(url)
    }

    // Also keyed on url, so collection restarts when the document changes.
    val state = viewModel.state.collectAsState(key1 = url)

    BackHandlerView { onClose() }

    Box(
        modifier = modifier
            .background(Color.BrowserHeaderDefault)
            .fillMaxSize()
    ) {
        // The toast and both callbacks run once each time the error branch enters composition.
        if (state.value.isError) {
            val context = LocalContext.current
            LaunchedEffect(key1 = Unit) {
                Toast.makeText(
                    context,
                    "Не удалось загрузить документ, попробуйте ещё раз.",
                    Toast.LENGTH_SHORT
                ).show()
                // onError runs before onClose, so the caller learns of the failure before the
                // viewer is dismissed.
                onError()
                onClose()
            }
        } else if (state.value.isLoading) {
            // The progress value lives only while the loading branch is composed, so it starts
            // again from 0 each time loading begins anew.
            val progress = remember { mutableFloatStateOf(0f) }
            LaunchedEffect(key1 = Unit) {
                // The effect's own coroutine scope is handed over, and that scope is cancelled
                // when this branch leaves composition.
                viewModel.animateProgress(progress, this)
            }
            CircularProgressIndicator(
                progress = progress.floatValue,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(Dimens.progressIndicatorSize),
                color = getPrimaryColorOrDefault(state.value.property),
                strokeCap = StrokeCap.Butt
            )
        } else if (state.value.images.isNotEmpty()) {
            // Reached only when neither error nor loading is set; with an empty image list no
            // branch matches and only the background shows.
            ShowPDF(
                modifier = Modifier,
                valueProvider = { state.value.images },
                url = url, verticalArrangement = verticalArrangement
            )
        }
    }

    // Keyed on Unit, so the cache is cleared once when PDFViewer leaves composition, not on each
    // URL change.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.clearCache()
        }
    }
}

@Composable
private fun ShowPDF(
    modifier: Modifier = Modifier,
    valueProvider: () -> List<String>,
    url: String,
    verticalArrangement: Arrangement.Vertical
) {
    val scale = remember { mutableStateOf(1f) }
    val offsetX = remember { mutableStateOf(0f) }
    val offsetY = remember { mutableStateOf(0f) }
    val context = LocalContext.current
    // The page list is read once per provider instance; passing a different lambda takes a fresh
    // snapshot.
    val pages = remember(valueProvider) {
        mutableStateOf(valueProvider())
    }

    BoxWithConstraints(
        modifier
            .pointerInput(Unit) {
                // Each gesture event multiplies the scale by the zoom factor and adds the pan to
                // the offsets, with no bounds, so zooms of 1.5 and then 2 give a scale of 3.
                detectTransformGestures(
                    onGesture = { _, pan, zoom, _ ->
                        scale.value = scale.value * zoom
                        offsetX.value = offsetX.value + pan.x
                        offsetY.value = offsetY.value + pan.y
                    }
                )
            }
    ) {
        Box(
            modifier = Modifier,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = rememberLazyListState(),
                userScrollEnabled = true,
                contentPadding = PaddingValues(
                    top = when {
                        // The menu-key check comes first, so a device with a hardware menu key
                        // gets default spacing even when gesture navigation is on.
                        ViewConfiguration.get(context).hasPermanentMenuKey() -> Dimens.defaultSpacing
                        DeviceUtils.isDeviceNavigationGestures(context) -> Dimens.navigationGesturesPadding
                        else -> Dimens.defaultSpacing
                    }
                ),
                verticalArrangement = verticalArrangement
            ) {
                items(pages.value.size) { index ->
                    val imagePath = pages.value[index]
                    PageBitmap(
                        modifier = Modifier,
                        imagePath = imagePath,
                        url = url
                    )
                }
            }
        }
    }
}

@Composable
fun ZoomableLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(Dimens.defaultPadding),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    onScrolled: (Float) -> Unit
) {
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val listState = rememberLazyListState()

    BoxWithConstraints(
        modifier
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .pointerInput(Unit) {
                    detectTransformGestures(
                        onGesture = { _, pan, zoom, _ ->
                            scale.value = scale.value * zoom
                            offset.value = offset.value + pan
                        }
                    )
                },
        ) {

            // Re-runs whenever scale or padding changes and reports the first visible item's
            // offset clamped at 0; an item scrolled 40 px above the top yields 0, and an empty
            // list also yields 0.
            LaunchedEffect(scale.value, contentPadding) {
                val firstItem = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                val startOffset = firstItem?.offset ?: 0
                onScrolled(startOffset.toFloat().coerceAtLeast(0f))
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        scaleX = scale.value
                        scaleY = scale.value
                        translationX = offset.value.x
                        translationY = offset.value.y
                    },
                state = listState,
                userScrollEnabled = true,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement
            ) {
            }
        }
    }
}
