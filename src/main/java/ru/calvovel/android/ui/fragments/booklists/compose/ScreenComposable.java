/*
 * Restart lambda whose view model and argument are untyped so that one class can serve two
 * screens. invoke switches on kind, casts the stored view model and argument to the types that
 * screen expects, and calls its composable with a forced changed mask. The kind given at
 * construction must match the objects passed in.
 */
package ru.calvovel.android.ui.fragments.booklists.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.customdebug.urlencoder.UrlDecoderScreenKt;
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderViewModel;

import urldecoder.ui.UrlDecoderCallbacks;

/**
 * Recomposition lambda shared by two screens; {@code kind} 0 is the books list, anything else the URL decoder.
 */
public final class ScreenComposable implements Function2 {
    public final int kind;

    public final ViewModel viewModel;

    public final Object argument;

    public final int changed;

    /**
     * The order is view model, argument, changed mask, then kind; kind is stored but never changed
     * afterwards.
     */
    public ScreenComposable(ViewModel viewModel, Object argument, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // Any kind other than 0 takes the default branch. For example, kind 1 or kind 7 both
        // render the URL decoder layout.
        switch (this.kind) {
            case 0:
                // For kind 0 the view model must be a ComposeBooksListViewModel and the argument a
                // String; otherwise these casts throw ClassCastException.
                ComposeBooksListViewModel viewModel = (ComposeBooksListViewModel) this.viewModel;
                String argument = (String) this.argument;
                BooksListScreenKt.BooksListAnalytics(viewModel, argument, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                // For other kinds the argument must be a UrlDecoderCallbacks and the view model a
                // UrlDecoderViewModel, again checked only by the cast.
                UrlDecoderScreenKt.UrlDecoderLayout((UrlDecoderViewModel) this.viewModel, (UrlDecoderCallbacks) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }

        return Unit.INSTANCE;
    }
}
