/*
 * Lets key events be caught before the soft keyboard receives them. The pre-intercept callback
 * runs first, on the way down toward the focused node, and the intercept callback runs on the way
 * back. Each wraps the platform event with KeyEvent.box_impl and passes it to its own handler
 * field. Returning true consumes the event; a null handler yields false, so dispatch continues.
 */
package app.keyinput;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.SoftKeyboardInterceptionModifierNode;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SoftKeyboardKeyInterceptNode extends Modifier.Node implements SoftKeyboardInterceptionModifierNode {
    @Nullable
    public Function1<? super KeyEvent, Boolean> interceptHandler;
    @Nullable
    public Function1<? super KeyEvent, Boolean> preInterceptHandler;

    @Override
    public final boolean onInterceptKeyBeforeSoftKeyboard_ZmokQxo(@NotNull android.view.KeyEvent event) {
        // The local copy keeps the checked handler and the invoked handler the same if the public
        // field is reset meanwhile.
        Function1<? super KeyEvent, Boolean> handler = this.interceptHandler;
        if (handler != null) {
            return handler.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreInterceptKeyBeforeSoftKeyboard_ZmokQxo(@NotNull android.view.KeyEvent event) {
        Function1<? super KeyEvent, Boolean> handler = this.preInterceptHandler;
        if (handler != null) {
            return handler.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }

    // Not meant to be used; always fails.
    public SoftKeyboardKeyInterceptNode() {
        throw null;
    }

    /**
     * Leaves both handlers null; the int parameter is not kept.
     */
    public SoftKeyboardKeyInterceptNode(int i) {}
}
