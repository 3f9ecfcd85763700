package dialogs;

import android.view.View;

import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

/**
 * Click listener whose kind chooses the handler; kind 4 is the e-mail dialogs' back arrow, which
 * closes the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ((BaseDialogFragment) target).dismiss();
        }
    }
}
