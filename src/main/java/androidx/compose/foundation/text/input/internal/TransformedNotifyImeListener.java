package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

/**
 * Forwards IME change notifications after replacing the text with its mapped form.
 */
public final class TransformedNotifyImeListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener a;
    public final TransformedTextFieldState b;

    public TransformedNotifyImeListener(TextFieldState.NotifyImeListener notifyImeListener, TransformedTextFieldState transformedTextFieldState) {
        this.a = notifyImeListener;
        this.b = transformedTextFieldState;
    }

    @Override
    public final void onChange(TextFieldCharSequence text, TextFieldCharSequence unusedText, boolean z) {
        TransformedTextFieldState transformedTextFieldState = this.b;
        // Remaps the new text through the stored transformation; when there is no mapping, or it
        // carries no text, the text is passed on unchanged.
        TransformedTextFieldState.a_2 mapping = TransformedTextFieldState.Companion.a(text, transformedTextFieldState.d, transformedTextFieldState.getSelectionWedgeAffinity());
        if (mapping != null) {
            TextFieldCharSequence mappedText = mapping.a;
            if (mappedText != null) {
                text = mappedText;
            }
        }
        // The second argument is always the current visual text, and the incoming unusedText is
        // dropped.
        this.a.onChange(text, transformedTextFieldState.getVisualText(), z);
    }
}
