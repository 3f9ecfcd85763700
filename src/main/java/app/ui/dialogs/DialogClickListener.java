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
            // The dialog is dismissed first, and then its listener is told of the cancel with the
            // full language list, since the user made no choice.
            case 1: {
                ChooseContentLanguageDialog dialog = (ChooseContentLanguageDialog) this.target;
                dialog.dismiss();
                dialog.listener.onCancel(dialog.languages);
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
