/*
 * Passes each UI effect to the list effect handler, together with the context, the view model, the
 * view model's source and a way to show snackbar messages.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler

internal class BooksListUiEffectCollector(
    private val uiEffectHandler: BookListUiEffectHandler,
    private val context: Context,
    private val viewModel: ComposeBooksListViewModel,
    private val snackbarProvider: SnackbarDependencyProvider,
) : FlowCollector<UiEffect> {

    override suspend fun emit(uiEffect: UiEffect) {
        // The view model is passed both as itself and through its sourceInternal. showMessage is a
        // reference bound to this snackbar provider.
        uiEffectHandler.onUIEffect(
            uiEffect,
            context,
            viewModel,
            viewModel.sourceInternal,
            snackbarProvider::showMessage,
        )
    }
}
