/*
 * One View.OnClickListener serves three screens: the id given at construction picks the action a
 * click runs, and the component is cast to the type that action expects, so a mismatched pair
 * fails with ClassCastException only when clicked.
 */
package app.clicks;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingFragment;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener;
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubTitleRowViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle.SubtitleRowItem;
import ru.calvovel.android.profile.presentation.profile.ProfileFragment;

public final class ClickHandler implements View.OnClickListener {

    public final int id;
    public final Object component;

    public ClickHandler(Object component, int id) {
        this.id = id;
        this.component = component;
    }


    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 have their own cases; every other id falls to the profile back navigation.
        switch (this.id) {
            case 0: {
                Fragment fragment = (BelverexMiniLandingFragment) this.component;
                // getActivity is null once the fragment is detached, and the click then does
                // nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }

            case 1: {
                SubTitleRowViewHolder holder = (SubTitleRowViewHolder) this.component;
                // Listener and item are read from the holder at click time, so a rebind before the
                // click is seen; a null item or action type drops the click.
                GenericBookItemClickListener clickListener = holder.clickListener;
                SubtitleRowItem item = holder.item;
                if (item != null) {
                    ActionType actionType = item.getActionType();
                    if (actionType != null) {
                        clickListener.onClick(actionType);
                    }
                }
                return;
            }
            default:
                ((ProfileFragment) this.component).navigationBack();
        }
    }

}
