package app.ui.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks.OtherBooksBlockViewHolder;
import ru.calvovel.android.splash.ChooseContentLanguageDialog;
import ru.calvovel.android.subscription.ui.LitresOfferInfoFragment;

/**
 * The type chooses the handler, and target must match the class cast in that case. An unknown type
 * runs the default branch.
 */
public final class DialogClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs for the target.
    public final int type;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((OtherBooksBlockViewHolder) this.target).actionListener
                        .onClick(ActionType.OpenOtherBookVersionsScreen.INSTANCE);
                return;
            // The dialog is dismissed first, and then the cancel listener is told, with the inner
            // dialog passed as the cancelled instance.
            case 1: {
                ChooseContentLanguageDialog dialog = (ChooseContentLanguageDialog) this.target;
                dialog.dismiss();
                dialog.cancelListener.onCancel(dialog.innerDialog);
                return;
            }
            // Every type other than 0 and 1 ends here and only dismisses the offer fragment.
            default: {
                DialogFragment fragment = (LitresOfferInfoFragment) this.target;
                fragment.dismiss();
                return;
            }
        }
    }
}
