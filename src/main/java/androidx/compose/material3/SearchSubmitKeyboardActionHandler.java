package androidx.compose.material3;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keyboard action handler that submits the current search text instead of running the default
 * action.
 */
public final class SearchSubmitKeyboardActionHandler implements KeyboardActionHandler {
    public final Function1 a;
    public final TextFieldState b;

    public SearchSubmitKeyboardActionHandler(Function1 onSubmit, TextFieldState state) {
        this.a = onSubmit;
        this.b = state;
    }

    @Override // androidx.compose.foundation.text.input.KeyboardActionHandler
    public final void onKeyboardAction(Function0 performDefaultAction) {
        Function1 onSubmit = this.a;
        SearchBarDefaults.INSTANCE.getClass();
        // The text state is turned into a String at the moment of the action, so the value
        // submitted is whatever the field holds at that time.
        onSubmit.invoke(this.b.getText().toString());
    }
}
