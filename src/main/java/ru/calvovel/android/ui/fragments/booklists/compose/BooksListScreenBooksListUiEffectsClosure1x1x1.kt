/*
 * Runs in a coroutine and sends every UI effect from the view model to the shared handler,
 * together with the context, view model and snackbar provider.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler

internal class BooksListScreenBooksListUiEffectsClosure1x1x1(
    private val viewModel: ComposeBooksListViewModel,
    private val uiEffectHandler: BookListUiEffectHandler,
    private val context: Context,
    private val snackbarProvider: SnackbarDependencyProvider,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the coroutine is cancelled. One collector
        // receives every effect in this collection.
        viewModel.uiEffectFlow.collect(
            BooksListUiEffectCollector(
                uiEffectHandler = uiEffectHandler,
                context = context,
                viewModel = viewModel,
                snackbarProvider = snackbarProvider,
            )
        )
    }
}
