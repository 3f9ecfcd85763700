/*
 * Shares one click listener across three screens, choosing the action by kind: 0 sends a back
 * press to the settings fragment's activity, 1 calls the order-done fragment's done handler, and
 * any other value opens the bound author through the holder's action listener.
 */
package ru.calvovel.android.reader.settings;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.AuthorViewHolder;
import ru.calvovel.android.ui.purchase.done.OrderDoneFragment;

public final class ReaderSettingsActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The target must have the type that kind expects, since onClick casts it without checking; a
     * mismatch throws ClassCastException.
     */
    public ReaderSettingsActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            default:
                AuthorViewHolder authorViewHolder = (AuthorViewHolder)this.target;
                AuthorItem authorItem= authorViewHolder.authorItem;
                // A holder with no bound author ignores the click.
                if(authorItem!=null) {
                    authorViewHolder.actionListener.onCLick(
                            new ActionType.OpenAuthor(
                                    authorItem.getId(),
                                    authorItem.getUrl(),
                                    authorItem.getType()
                            )
                    );
                }
                break;
            case 1:
                OrderDoneFragment orderDoneFragment = (OrderDoneFragment)this.target;
                orderDoneFragment.onDoneClick();
                break;
            case 0: {
                Fragment fragment = (ReaderSettingFragment)target;
                ReaderSettingFragment.Companion companion = ReaderSettingFragment.Companion;
                ComponentActivity activity= fragment.getActivity();
                // getActivity returns null when the fragment is detached, so the back press is
                // skipped then.
                if(activity!= null) {
                    activity.onBackPressed();
                }
                break;
            }
        }
    }
}
