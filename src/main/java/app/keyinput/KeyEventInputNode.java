/*
 * Adapts Compose key input to two optional callbacks. The framework calls onPreKeyEvent while the
 * event travels down toward the focused node, and onKeyEvent while it travels back up. Each call
 * wraps the platform event with KeyEvent.box_impl and forwards it to the matching handler field. A
 * true result marks the event consumed; when no handler is set, the node returns false and the
 * event passes on.
 */
package app.keyinput;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyEvent;
import androidx.compose.ui.input.key.KeyInputModifierNode;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeyEventInputNode extends Modifier.Node implements KeyInputModifierNode {
    @Nullable
    public Function1<? super KeyEvent, Boolean> keyEventHandler;
    @Nullable
    public Function1<? super KeyEvent, Boolean> preKeyEventHandler;

    @Override
    public final boolean onKeyEvent_ZmokQxo(@NotNull android.view.KeyEvent event) {
        // The public field is read once, so the null check and the invoke use the same handler
        // even if the field is reassigned in between.
        Function1<? super KeyEvent, Boolean> handler = this.keyEventHandler;
        if (handler != null) {
            return handler.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onPreKeyEvent_ZmokQxo(@NotNull android.view.KeyEvent event) {
        Function1<? super KeyEvent, Boolean> handler = this.preKeyEventHandler;
        if (handler != null) {
            return handler.invoke(KeyEvent.box_impl(event)).booleanValue();
        }
        return false;
    }

    // Not meant to be used; always fails.
    public KeyEventInputNode() {
        throw null;
    }

    /**
     * The int argument is not stored, so both handler fields start null and both callbacks return
     * false until a caller assigns them.
     */
    public KeyEventInputNode(int i) {}
}
