/*
 * Runs one of four parameterless actions chosen by kind, each applying the stored receiver to the
 * stored argument and returning Unit. Kind 0 sends the current value of a MutableState to
 * EditMailViewModel.continueClick. Kind 1 passes a survey item's format to a Function1, and kind 2
 * detaches a text-change listener from an EditText. Any other kind records a NonFatal with
 * FirebaseCrashlytics.
 */
package ru.calvovel.android.attachmail.presentation.edit;

import android.widget.EditText;

import androidx.compose.runtime.MutableState;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.nonfatal.NonFatal;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyFormatOptionListItem;
import ru.calvovel.android.ui.fragments.bookshelf.BookShelfFragment$textChanges$1$invokeSuspend$$inlined$doOnTextChanged$1;

public final class EditMailActionLambda implements Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public EditMailActionLambda(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Casts happen only here, so receiver and argument must match the kind or invoke throws
        // ClassCastException.
        switch (this.kind) {
            // The state is read when the action runs, not when it is built, so continueClick gets
            // the latest value, cast to Boolean.
            case 0:
                ((EditMailViewModel) this.receiver).continueClick((Boolean) ((MutableState) this.argument).getValue());
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke(((SurveyFormatOptionListItem) this.argument).getFormat());
                return Unit.INSTANCE;
            case 2:
                ((EditText) this.receiver).removeTextChangedListener((BookShelfFragment$textChanges$1$invokeSuspend$$inlined$doOnTextChanged$1) this.argument);
                return Unit.INSTANCE;
            // Any kind above 2, and any negative kind, ends here.
            default:
                ((FirebaseCrashlytics) this.receiver).recordException((NonFatal) this.argument);
                return Unit.INSTANCE;
        }
    }
}
