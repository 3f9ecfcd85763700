/*
 * Supplies the reader's root column content as a callable object that closes over the reader's
 * state holders, flags and callbacks. On each invoke it builds a full-size box that shows a
 * spinner while the first load runs. Otherwise the box layers the page list under a top bar and a
 * bottom bar that share one visibility flag. barsVisible and statusBarVisible are read inside the
 * body, so the padding and the bars follow their current values.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.feature.pdfreader.ui.pages.PdfPageList

/**
 * Root content of the PDF reader layout: a spinner while loading, otherwise the page list
 * with the top and bottom bars sliding in and out.
 */
class PdfReaderMainLambda(
    val modifier: Modifier,
    val statusBarVisible: State<Boolean>,
    val barsVisible: State<Boolean>,
    val uiState: UiState,
    val pages: State<List<CacheObject>?>,
    val selectedPage: State<Int?>,
    val isScrollable: Boolean,
    val isZoomEnabled: Boolean,
    val progress: State<Float>,
    val callbacks: PdfReaderCallbacks,
    val expanded: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The column scope passed in is handed on unchanged to the wrapped body, which runs as a
     * ColumnScope extension.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .let {
                        // Status bar padding is added only when the status bar shows and the bars
                        // are hidden; in every other case the modifier passes through unchanged.
                        if (statusBarVisible.value && barsVisible.value.not()) {
                            it.statusBarsPadding()
                        } else {
                            it
                        }
                    }
                    .testTag("PDF_READER_LAYOUT_ROOT_TAG"),
                contentAlignment = Alignment.Center,
            ) {
                when {
                    // While the first load runs, only the spinner is composed; the page list and
                    // both bars are left out entirely.
                    uiState.initialLoading -> LitresSpinner(
                        modifier = Modifier.testTag("PDF_READER_LAYOUT_LOADING_TAG"),
                        size = SpinnerSize.M,
                    )

                    else -> {
                        // The page list is composed first, so the bars composed after it are drawn
                        // on top of the pages.
                        PdfPageList(
                            pages = pages,
                            selectedPage = selectedPage,
                            isScrollable = isScrollable,
                            isZoomEnabled = isZoomEnabled,
                            progress = progress,
                            callbacks = callbacks,
                        )
                        // The offset lambda receives the bar's full height, and negating it makes
                        // the top bar enter from and leave through the top edge.
                        AnimatedVisibility(
                            visible = barsVisible.value,
                            enter = slideInVertically { -it },
                            exit = slideOutVertically { -it },
                            modifier = Modifier.align(Alignment.TopCenter),
                        ) {
                            // The enclosing BoxScope itself is what gets passed as
                            // pdfReaderPaddings.
                            TopBarContent(
                                uiState = uiState,
                                pdfReaderPaddings = this@Box,
                                callbacks = callbacks,
                                expanded = expanded,
                            )
                        }
                        // A positive full height moves the bottom bar in from and out through the
                        // bottom edge; both bars read the same flag, so they show and hide
                        // together.
                        AnimatedVisibility(
                            visible = barsVisible.value,
                            enter = slideInVertically { it },
                            exit = slideOutVertically { it },
                            modifier = Modifier.align(Alignment.BottomCenter),
                        ) {
                            BottomBarContent(
                                uiState = uiState,
                                pdfReaderPaddings = this@Box,
                                barsVisible = barsVisible,
                                pages = pages,
                                callbacks = callbacks,
                            )
                        }
                    }
                }
            }
        }
        // The body is wrapped with a fixed key and tracking turned on, then run with the received
        // scope, composer and flags.
        composableLambdaInstance(392573324, true, content).invoke(scope, composer, changed)
    }
}
