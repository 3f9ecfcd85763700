/*
 * A click listener whose kind field selects one of six actions on target, cast to the type that
 * action needs. Kind 0 forwards a button item's action type to the holder's listener, kind 1 asks
 * a selection listener to show a note, and kind 2 handles a newsletter notification prompt. Kind 3
 * navigates back from a goal fragment, and kind 4 sends the user to MainActivity's read-now
 * section and closes a dialog. Any other value opens the create-book-list screen.
 */
package app.news;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.button.ButtonViewHolder;
import ru.calvovel.android.core.preferences.BaseLTPreferences;
import ru.calvovel.android.news.R;
import ru.calvovel.android.news.presentation.NewNewsFragment;
import ru.calvovel.android.news.presentation.UiAction;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;
import ru.calvovel.android.selvenix.presentation.ui.fragment.GoalAchievedFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.BookCollectionNoAvaliableBooksDialog;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment;

public final class NewsAndDialogClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs
    public final int kind;
    /**
     * Its type must match kind; a mismatch throws ClassCastException only when the view is
     * clicked.
     */
    public final Object target;

    public NewsAndDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ButtonViewHolder holder = (ButtonViewHolder) obj;
                ButtonItem buttonItem = holder.item;
                // Nothing is sent when the holder has no bound item or the item has no action
                // type.
                if (buttonItem != null) {
                    ActionType actionType = buttonItem.getActionType();
                    if (actionType != null) {
                        holder.listener.onCLick(actionType);
                    }
                    break;
                }
                break;
            case 1:
                ((ReaderSelectionPopupAdapter.ReaderSelectionActionListener) obj).watchNote();
                break;
            case 2:
                NewNewsFragment newsFragment = (NewNewsFragment) obj;
                NewNewsFragment.Companion companion = NewNewsFragment.Companion;
                // When the app's notifications are disabled in the system, the view model is asked
                // to open the enable dialog. When they are already enabled, the clicked view is
                // hidden (8 is View.GONE) and a confirmation snack is shown. In both branches the
                // push-enabled preference is then written as true, whatever the system setting is.
                if (!NotificationManagerCompat.from(newsFragment.requireContext()).areNotificationsEnabled()) {
                    newsFragment.getViewModel().getAccept().invoke(UiAction.OpenNotificationEnableDialog.INSTANCE);
                } else {
                    view.setVisibility(8);
                    newsFragment.showSnack(R.string.newsletter_notifications_enabled);
                }
                ((BaseLTPreferences) newsFragment.preferences.getValue()).putBoolean("RegistrationIntentService.PUSH_ENABLED", true);
                break;
            case 3:
                GoalAchievedFragment goalFragment = (GoalAchievedFragment) obj;
                GoalAchievedFragment.Companion companion2 = GoalAchievedFragment.Companion;
                goalFragment.navigationBack();
                break;
            case 4:
                BookCollectionNoAvaliableBooksDialog dialog = (BookCollectionNoAvaliableBooksDialog) obj;
                FragmentActivity activity = dialog.getActivity();
                // Navigation happens only when the host is MainActivity. For any other host, or a
                // null activity once the dialog is detached, an error is logged instead.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).navigateToScreen(MainActivity.Screen.MY_BOOKS_READ_NOW);
                } else {
                    dialog.logger.getValue().e("wrong context");
                }
                // Runs in both branches, so the dialog closes even when navigation was not
                // possible.
                dialog.dismiss();
                break;
            // Reached for every kind outside 0 to 4.
            default:
                BookListFragment bookListFragment = (BookListFragment) obj;
                BookListFragment.Companion companion3 = BookListFragment.Companion;
                bookListFragment.getViewModel().openCreateBookListScreen();
                break;
        }
    }
}
