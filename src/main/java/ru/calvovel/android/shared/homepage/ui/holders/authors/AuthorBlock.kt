/*
 * Renders a home-page block of authors through a per-block view model and shows its subscription
 * outcomes as snackbars. The composable gets the view model from a Koin scope tied to the block
 * id, starts loading once per view model, and draws the authors only once the state is loaded.
 * Each event maps to a string resource: with a host state it is shown there, otherwise the view
 * model is asked to show it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.shared.author.presentation.AuthorBlockCallbacks
import ru.calvovel.android.shared.author.presentation.AuthorsBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.strings.R

@Composable
fun AuthorBlock(
    modifier: Modifier = Modifier,
    block: ContentBlockAuthors,
    sourceInternal: SourceInternal,
    index: Int,
    snackbarHostState: SnackbarHostState?
) {
    // Keyed by the block's hash, so a block with changed content gets a new view model; the scope
    // is reused for the same block id.
    val vm = koinViewModel<AuthorBlockViewModel>(parameters = { parametersOf(block.artId, sourceInternal) }, scope = rememberKoinScope(getKoin().getOrCreateScope(block.id, StringQualifier("content_block_slider_scope"))), key = block.hashCode().toString())
    val blockState by vm.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Lets the long-running collector below read the current host state without restarting when
    // the argument changes.
    val snackbar by rememberUpdatedState(snackbarHostState)
    // Only the author id reaches openAuthor; the other two callback arguments are dropped.
    val authorBlockCallbacks = remember(vm) {
        AuthorBlockCallbacks(
            { authorId, _, _ -> vm.openAuthor(authorId) },
            vm::onAuthorSubscriptionClick,
            vm::openAllAuthors
        )
    }
    LaunchedEffect(vm) {
        vm.load()
    }
    LaunchedEffect(vm) {
        // showSnackbar suspends until dismissal, so a newer event cancels waiting on the previous
        // one; it never returns null, so the delegate runs only when there is no host state.
        vm.events.collectLatest { event ->
            // Without a host state the view model shows the message itself
            snackbar?.showSnackbar(
                event.toSnackbarVisual(context)
            ) ?: vm.showSnackbarByDelegate(getMessageRes(event))
        }
    }
    (blockState as? LoadedBlock<*>)?.run {
        val side = (this.content as BlockLoadedState.AuthorsBlockLoadedState).authors
        AuthorsBlock(
            modifier = modifier,
            authors = side,
            visibleCount = index,
            authorBlockCallbacks = authorBlockCallbacks
        )
    }
}

@StringRes
private fun getMessageRes(event: AuthorBlockEvent) = when (event) {
    AuthorBlockEvent.SubscriptionSucceeded -> R.string.send_push_about_new_books
    AuthorBlockEvent.SubscriptionFailedNoConnection -> R.string.book_list_error_check_connection_toast
    AuthorBlockEvent.SubscriptionFailed -> R.string.book_list_error_unknown
}

/**
 * Success gets no dismiss action; both failures do.
 */
private fun AuthorBlockEvent.toSnackbarVisual(context: Context) = LitresSnackbarVisual(
    message = context.getString(getMessageRes(this)),
    withDismissAction = this != AuthorBlockEvent.SubscriptionSucceeded
)
