package ru.calvovel.android.webtoon.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.design.compose.color.getContentGray1
import ru.calvovel.android.design.compose.color.getContentGray2
import ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderLayout
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

@Composable
fun WebtoonReaderLoadingLayout(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.getContentGray2(),
            strokeWidth = 4.dp,
            trackColor = MaterialTheme.colorScheme.getContentGray1(),
            strokeCap = StrokeCap.Round,
        )
    }
}

@Composable
fun WebtoonScreen(
    viewModel: WebtoonViewModel,
    windowInsetsController: WindowInsetsControllerCompat,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle(initialValue = WebtoonViewModel.UiState())
    // Derived so the conversion reruns only when uiState changes, and readers recompose only when
    // the result differs.
    val uiState = remember { derivedStateOf { state.value.toScreenState() } }
    val fontFamily = remember { derivedStateOf { state.value.fontFamily } }
    // Saved across recreation, so the status bar keeps its shown or hidden state after rotation.
    val isTopBarVisible = rememberSaveable { mutableStateOf(false) }

    // Remembered without keys, so the lambdas stay bound to the first viewModel and
    // windowInsetsController passed in.
    val callbacks = remember {
        WebtoonCallbacks(
            onWebtoonEnded = viewModel::onWebtoonEnded,
            onPageAccumulated = viewModel::onPageAccumulated,
            onWebtoonClosed = { viewModel.onCloseClicked(uiState.value) },
            onPageRefresh = { errors -> viewModel.onLoadWebtoonData(errors) },
            onTopBarStatusShowingChanged = { isTopBarVisible.value = it },
            onDismissConfirmAutoBookMark = { viewModel.onConfirmAutoBookMarkActionClicked(true) },
            onPositiveButtonClickedConfirmAutoBookMark = { viewModel.onConfirmAutoBookMarkActionClicked(false) },
            onPageToJumpCalled = { viewModel.onShowPageToJump() },
        )
    }

    // Runs on every recomposition, reapplying the status bar visibility even when the flag has not
    // changed.
    if (isTopBarVisible.value) {
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
    } else {
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    // Keyed on owner, so a new lifecycle owner gets a fresh observer and the old one is detached.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> viewModel.trackReaderShown()
                Lifecycle.Event.ON_STOP -> {
                    viewModel.trackReaderClosed()
                    // Restores the status bar when the screen stops, since the composition may
                    // have hidden it.
                    windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
                }
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        // The returned result removes the observer when owner changes or the effect leaves
        // composition.
        WebtoonScreenWebtoonScreenLambdaInlinedOnDisposeClosure6x0x1(owner, observer)
    }

    if (uiState.value.isLoading) {
        WebtoonReaderLoadingLayout()
    } else {
        WebtoonReaderLayout(
            uiState = uiState.value,
            fontFamily = fontFamily,
            callbacks = callbacks,
        )
    }
}
