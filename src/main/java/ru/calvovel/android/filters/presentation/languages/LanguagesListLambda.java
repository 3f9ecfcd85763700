/*
 * Acts as a Function2 that calls one of two composables again with captured arguments, chosen by
 * kind. Each constructor fixes kind for itself: the list constructor sets 0 and the view model
 * constructor sets 1. Both share the modifier, callback and flag fields, so only content changes
 * type between the two uses.
 */
package ru.calvovel.android.filters.presentation.languages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocTabViewModel;

public final class LanguagesListLambda implements Function2 {
    // 0 renders the languages list, 1 the table of contents tab
    public final int kind;

    public final Modifier modifier;

    // The languages list or the table of contents view model, depending on kind
    public final Object content;

    public final Function1 callback;

    public final int changed;

    public final int defaults;

    /**
     * This constructor takes its arguments in the order modifier, list, callback, changed,
     * defaults, and always sets kind to 0.
     */
    public LanguagesListLambda(Modifier modifier, List list, Function1 function1, int i10, int i11) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = list;
        this.callback = function1;
        this.changed = i10;
        this.defaults = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List languages = (List) this.content;
                Composer composer = (Composer) obj;
                Function1 listener = this.callback;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // LanguagesLazyColumn takes the modifier first. ReaderTocTab, in the other branch,
                // takes the view model, then the callback, then the modifier.
                FilterLanguagesLayoutKt.LanguagesLazyColumn(this.modifier, languages, listener, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Any kind other than 0 takes this branch, but only the view model constructor sets
            // kind to something else. If kind is not 0, content must be a ReaderTocTabViewModel or
            // the cast fails.
            default:
                ReaderTocTabViewModel readerTocTabViewModel = (ReaderTocTabViewModel) this.content;
                Function1 function1 = this.callback;
                Modifier modifier = this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderTocTabKt.ReaderTocTab(readerTocTabViewModel, function1, modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor takes its arguments in the order view model, callback, modifier, changed,
     * defaults, and always sets kind to 1.
     */
    public LanguagesListLambda(ReaderTocTabViewModel viewModel, Function1 function1, Modifier modifier, int i10, int i11) {
        this.kind = 1;
        this.content = viewModel;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i10;
        this.defaults = i11;
    }
}
