/*
 * Holds every argument of WriteReplyTextField so the text field can be composed again with a
 * supplied Composer; invoke ignores the integer it receives and uses the stored changed flags
 * instead.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReplyInputLambda implements Function2 {
    public final WriteReplyForCommentCallbacks callbacks;
    public final FocusRequester focusRequester;
    public final TextFieldValue textFieldValue;
    public final int changedFlags;
    public final boolean showSendButton;

    /**
     * The constructor takes values in WriteReplyTextField's argument order, which is the order
     * invoke forwards them.
     */
    public WriteReplyInputLambda(TextFieldValue textFieldValue, boolean showSendButton, FocusRequester focusRequester, WriteReplyForCommentCallbacks callbacks, int changedFlags) {
        this.textFieldValue = textFieldValue;
        this.showSendButton = showSendButton;
        this.callbacks = callbacks;
        this.focusRequester = focusRequester;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TextFieldValue textFieldValue = this.textFieldValue;
        boolean showSendButton = this.showSendButton;
        WriteReplyForCommentCallbacks callbacks = this.callbacks;
        FocusRequester focusRequester = this.focusRequester;
        int changedFlags = this.changedFlags;
        ((Integer) obj2).intValue();
        // The stored flags get bit 1 set and pass through updateChangedFlags; the text value,
        // send-button flag, focus requester and callbacks are forwarded unchanged.
        WriteReplyForCommentLayoutKt.WriteReplyTextField(textFieldValue, showSendButton, focusRequester, callbacks, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
