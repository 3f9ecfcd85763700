package androidx.compose.material3;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Keyboard action handler that reports the current query text to onSearch.
 */
public final class SearchKeyboardActionHandler implements KeyboardActionHandler {
    public final Function1 a;
    public final TextFieldState b;

    public SearchKeyboardActionHandler(Function1 onSearch, TextFieldState textFieldState) {
        this.a = onSearch;
        this.b = textFieldState;
    }

    @Override
    public final void onKeyboardAction(Function0 defaultAction) {
        SearchBarDefaults ignored = SearchBarDefaults.INSTANCE;
        // The default action is never called, so the IME's own behaviour is replaced. The text is
        // copied to a String at the moment of the action.
        this.a.invoke(this.b.getText().toString());
    }
}
