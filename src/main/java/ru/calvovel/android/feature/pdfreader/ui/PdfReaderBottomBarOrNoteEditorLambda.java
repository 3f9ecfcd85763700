/*
 * Stores the arguments of one of two composables and replays that call with a Composer when
 * invoked. Each constructor fixes label, and the same fields hold different things per label. With
 * label 0 they feed PdfReaderBottomBar. With label 1 they feed NoteEditorScreenContent; there the
 * Object fields carry callbacks instead of states, and the two int fields carry the changed and
 * defaults flags.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewState;
import ru.calvovel.android.reader.readernew.additional.noteeditor.ui.NoteEditorScreenKt;

// label 0 renders the PDF bottom bar, label 1 the note editor screen
public final class PdfReaderBottomBarOrNoteEditorLambda implements Function2 {
    public final int label;
    public final Object $state;
    public final Object $pageLabel;
    public final Object $secondState;
    public final int $value;
    public final Modifier $modifier;
    public final Function1 $onAction;
    public final int $$changed;

    /**
     * Sets label 0; the arguments are stored in the order PdfReaderBottomBar takes them.
     */
    public PdfReaderBottomBarOrNoteEditorLambda(State state, String pageLabel, State secondState, int value, Modifier modifier, Function1 onAction, int changed) {
        this.label = 0;
        this.$state = state;
        this.$pageLabel = pageLabel;
        this.$secondState = secondState;
        this.$value = value;
        this.$modifier = modifier;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Any label other than 0 takes the note editor branch; the constructors only ever set 0 or
        // 1.
        switch (this.label) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) changed).intValue();
                // Only the composer comes from the caller. The saved changed flags get their
                // lowest bit set and pass through updateChangedFlags before the replay.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PdfReaderBottomBarKt.PdfReaderBottomBar((State) this.$state, (String) this.$pageLabel, (State) this.$secondState, this.$value, this.$modifier, this.$onAction, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                NoteEditorViewState viewState = (NoteEditorViewState) this.$state;
                Function0 firstCallback = (Function0) this.$secondState;
                Function0 secondCallback = (Function0) this.$pageLabel;
                Composer composer2 = (Composer) obj;
                ((Integer) changed).intValue();
                // Here $value holds the changed flags, so it gets its lowest bit set and is
                // updated, while $$changed, the defaults mask, is passed through untouched.
                NoteEditorScreenKt.NoteEditorScreenContent(viewState, this.$onAction, firstCallback, secondCallback, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$value | 1), this.$$changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets label 1. firstCallback is stored in $secondState and secondCallback in $pageLabel, and
     * the invoke branch reads them back from those same fields.
     */
    public PdfReaderBottomBarOrNoteEditorLambda(NoteEditorViewState state, Function1 onAction, Function0 firstCallback, Function0 secondCallback, Modifier modifier, int changed, int defaults) {
        this.label = 1;
        this.$state = state;
        this.$onAction = onAction;
        this.$secondState = firstCallback;
        this.$pageLabel = secondCallback;
        this.$modifier = modifier;
        this.$value = changed;
        this.$$changed = defaults;
    }
}
