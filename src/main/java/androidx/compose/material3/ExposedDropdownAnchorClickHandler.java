package androidx.compose.material3;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

/**
 * Click handler that runs the action and then may show the soft keyboard; it always returns true.
 */
public final class ExposedDropdownAnchorClickHandler implements Function0 {
    public final Function0 a;
    public final String b;
    public final SoftwareKeyboardController c;

    public ExposedDropdownAnchorClickHandler(Function0 action, String anchorType, SoftwareKeyboardController keyboardController) {
        this.a = action;
        this.b = anchorType;
        this.c = keyboardController;
    }

    @Override
    public final Object invoke() {
        SoftwareKeyboardController softwareKeyboardController;
        float ignored = ExposedDropdownMenuKt.a;
        // The action runs before the keyboard is shown, so the keyboard opens only after the menu
        // state has changed.
        this.a.invoke();
        // Only a PrimaryEditable anchor raises the keyboard. A null controller skips it without
        // error.
        if (ExposedDropdownMenuAnchorType.equals_impl0(this.b, ExposedDropdownMenuAnchorType.Companion.getPrimaryEditable_oYjWRB4()) && (softwareKeyboardController = this.c) != null) {
            softwareKeyboardController.show();
        }
        return Boolean.TRUE;
    }
}
