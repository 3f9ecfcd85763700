package androidx.compose.material3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.KeyEvent_androidKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TimeInputHourKeyHandler implements Function1 {
    public final TimePickerState a;
    public final MutableState<TextFieldValue> b;

    public TimeInputHourKeyHandler(TimePickerState timePickerState, MutableState<TextFieldValue> mutableState) {
        this.a = timePickerState;
        this.b = mutableState;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        int utf16CodePoint_ZmokQxo = KeyEvent_androidKt.getUtf16CodePoint_ZmokQxo(((KeyEvent) keyEvent).unbox_impl());
        // An ASCII digit was typed
        if (48 <= utf16CodePoint_ZmokQxo && utf16CodePoint_ZmokQxo < 58) {
            MutableState<TextFieldValue> mutableState = this.b;
            // When the caret sits at position 2 of a two-character hour, typing another digit
            // moves the selection to the minute field. For example, with "12" and the caret after
            // the "2", a digit switches to minutes.
            if (TextRange.getStart_impl(TimePickerKt._access$TimeInputImpl$lambda$18(mutableState).getSelection_d9O1mEE()) == 2 && TimePickerKt._access$TimeInputImpl$lambda$18(mutableState).getText().length() == 2) {
                int minute_yecRtBI = TimePickerSelectionMode.Companion.getMinute_yecRtBI();
                TimePickerState timePickerState = this.a;
                timePickerState.setSelection_6_8s6DQ(minute_yecRtBI);
            }
        }
        // Always returns false, so the key event is never consumed and normal text input still
        // sees it.
        return Boolean.FALSE;
    }
}
