/*
 * Dispatches one two-argument call to one of six bodies chosen by kind, and each body casts data
 * and both arguments to the types it needs. Four bodies are composable content that take a
 * Composer and change flags; they draw a themed payment screen, a reload button, a quiz block, or
 * a captured page composable. Kind 2 returns a copied download session that carries failure info.
 * Kind 4 forwards list changes to an adapter builder's callback. If the arguments don't match the
 * kind's casts, the call fails with ClassCastException.
 */
package app.ui.screens

import androidx.compose.foundation.text.j0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.strings.R
import app.authlayout.WebViewPaymentContent

/**
 * Two-argument lambda whose body is chosen by [kind]; [data] holds the
 * captured value of the selected body.
 */
class ComposableScreenLambda(
    val data: Any,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Every kind except 2 returns Unit; kind 2 returns the session copy, so callers that need a
     * value must use that kind.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (kind) {
            // Kind 0 expects data to be the payment host fragment, p1 a Composer and p2 the change
            // flags.
            0 -> {
                val fragment = data as WebViewPaymentHostFragment
                val composer = p1 as Composer
                val changedInstance = p2 as Int
                // The body runs unless the low two flag bits equal 2 and the composer allows
                // skipping; for example, flags 2 may skip, while flags 0 or 3 always run.
                if (composer.shouldExecute((changedInstance and 3) != 2, changedInstance and 1)) {
                    // Start and end trace events are paired and are emitted only while tracing is
                    // on.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1161756679,
                            changedInstance,
                            -1,
                            "ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment.onCreateView.<anonymous>.<anonymous> (WebViewPaymentHostFragment.kt:38)"
                        )
                    }
                    // Wraps the payment content in the app theme; the remembered lambda keeps one
                    // content instance across recompositions of this composer.
                    LitresTheme(
                        false,
                        null,
                        rememberComposableLambda(
                            934800166,
                            true,
                            WebViewPaymentContent(fragment, 1),
                            composer,
                            54
                        ),
                        composer,
                        384,
                        3
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the last composed output of this group instead of recomposing
                    // it.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        
            1 -> {
                val onRefresh = data as () -> Unit
                val composer = p1 as Composer
                val changedInstance = p2 as Int
                if (composer.shouldExecute((changedInstance and 3) != 2, changedInstance and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            683311579,
                            changedInstance,
                            -1,
                            "ru.calvovel.android.design.compose.components.CommonErrorState.<anonymous>.<anonymous>.<anonymous> (CommonErrorState.kt:68)"
                        )
                    }
                    // The label comes from the reload string resource, and the captured onRefresh
                    // is handed to the button unchanged.
                    LitresButton(
                        null,
                        ButtonType.Secondary,
                        ButtonSize.S,
                        null,
                        stringResource(
                            R.string.reload,
                            composer,
                            0
                        ),
                        null,
                        onRefresh,
                        null,
                        false,
                        false,
                        composer,
                        432,
                        937
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        
            2 -> {
                val info = data as DownloadFailureInfo
                // The event is not used; only its type is checked
                p1 as BookDownloadAnalyticsTracker.DownloadEvent
                val session = p2 as BookDownloadAnalyticsTracker.DownloadSession
                // Returns the copy built from the session and the captured failure info; this is
                // the only kind here whose result isn't Unit.
                BookDownloadAnalyticsTracker.DownloadSession.copyWithDefaults(
                    session,
                    null,
                    null,
                    0L,
                    info,
                    45
                )
            }
        
            // Kind 3 reads both of the holder's flows, block and content, before deciding whether
            // anything can be drawn.
            3 -> {
                val holder = data as BookFinderQuizViewHolder
                val composer = p1 as Composer
                val changedInstance = p2 as Int
                if (composer.shouldExecute((changedInstance and 3) != 2, changedInstance and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -23233458,
                            changedInstance,
                            -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder.<anonymous>.<anonymous>.<anonymous> (BookFinderQuizViewHolder.kt:47)"
                        )
                    }
                    // Each flow becomes Compose state, so reading its value below makes this body
                    // recompose when the flow emits.
                    val blockState = (holder.blockStateFlow as StateFlow<*>).collectAsStateWithLifecycle(
                        null,
                        null,
                        null,
                        composer,
                        0,
                        7
                    )
                    val contentState = (holder.contentStateFlow as StateFlow<*>).collectAsStateWithLifecycle(
                        null,
                        null,
                        null,
                        composer,
                        0,
                        7
                    )
                    // A null block state or a null content block ends the body early without
                    // drawing; a non-null value of another type throws ClassCastException.
                    val blockUiModel = blockState.value as BlockViewHolder.BlockUiModel<*>?
                    val blocks = blockUiModel?.contentBlock as ContentBlockBookFinderQuiz?
                    if (blocks == null) {
                        // Each early return closes the trace event first, which keeps start and
                        // end balanced.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    // Nothing is drawn until the loaded state carries a finder state; for example,
                    // a null content state returns here.
                    val loadedState = contentState.value as BlockLoadedState.BookFinderQuizLoadedState?
                    val bookFinderState = loadedState?.bookFinderState
                    if (bookFinderState == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    // Draws the quiz with the block's title and subtitle, the loaded finder state,
                    // and the pager state held by the holder's view model.
                    holder.ViewHolderUi(
                        blocks.title,
                        blocks.subTitle,
                        bookFinderState,
                        holder.viewModel.pagerState,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        
            // Kind 4 receives the previous and next lists in that order and passes them to the
            // builder's callback in the same order.
            4 -> {
                val builder = data as CompositeAdapter.Builder<*, *>
                val previousList = p1 as List<*>
                val nextList = p2 as List<*>
                // A null owner skips the callback entirely, and so does a null listChangedBlock.
                val lifecycleOwner = builder.lifecycleOwner
                // Report list changes only while the owner is at least started
                if (lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // The callback's result is dropped, so this kind always returns Unit.
                    @Suppress("UNCHECKED_CAST")
                    val listChangedBlock = builder.listChangedBlock as ((List<*>, List<*>) -> Any?)?
                    listChangedBlock?.invoke(
                        previousList,
                        nextList
                    )
                }
                Unit
            }
        
            else -> {
                val pageComposable = data as (Composer, Int) -> Unit
                val composer = p1 as Composer
                val changedInstance = p2 as Int
                // Uses the same flag check as kind 0; a skipped call reuses the earlier output.
                if (composer.shouldExecute((changedInstance and 3) != 2, changedInstance and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1357912243,
                            changedInstance,
                            -1,
                            "org.koin.androidx.compose.scope.KoinActivityScope.<anonymous> (KoinAndroidScope.kt:36)"
                        )
                    }
                    if (j0.g(composer, 0, pageComposable)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
