/*
 * Handles two clicks, selected by variant. In a book tile's dialog it sends a gift-offer event for
 * the tile and closes the dialog. On the newsletter screen it sends the user either to login or to
 * attaching an email. target is the tile holder or the fragment, and extra is the dialog or the
 * user.
 */
package app.clicklisteners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.Lazy;

import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AttachMailArgs;
import ru.calvovel.android.core.models.auth.AttachProcessType;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.auth.StartAuthArgs;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.event.UserEvent;
import ru.calvovel.android.tiles.viewholder.model.ArtContent;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.fragments.NewsletterFragment;

public final class AuthClickListener implements View.OnClickListener {

    public final int variant;
    public final Object target;
    /**
     * Second object the branch needs: an AlertDialog for variant 0, otherwise a User that may be
     * null.
     */
    public final Object extra;

    public AuthClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                TileViewHolder holder = (BookViewHolder) this.target;
                AppCompatDialog dialog = (AlertDialog) this.extra;
                int stable = BookViewHolder.$stable;
                // The gift is taken for the bound book (sendUserEvent is inline-only, see TileUserEvents).
                TileUserEvents.sendUserEvent(holder,
                        content -> new UserEvent.ArtEvent.BookOfferGift((ArtContent) content, holder.getListName()));
                // The dialog is dismissed only after sendUserEvent returns, so it stays visible
                // while the event is sent.
                dialog.dismiss();
                return;
            }
            // Any variant other than 0 takes this branch.
            default: {
                NewsletterFragment fragment = (NewsletterFragment) this.target;
                User user = (User) this.extra;
                // With a null user, no navigation happens.
                if (user != null) {
                    // appNavigator is a Lazy, and getValue below resolves the navigator at click
                    // time.
                    Lazy<AppNavigator> appNavigator = fragment.appNavigator;
                    // An auto user is sent to login in the Login state, prefilled with their
                    // email. Any other user goes to attaching an email, with the attach type
                    // derived from the email and whether the mail is confirmed. Both paths pass
                    // Profile as the source.
                    if (user.isAutoUser()) {
                        appNavigator.getValue()
                                .startAuth(new StartAuthArgs(SourceInternal.Profile.INSTANCE, user.getEmail(), null,
                                AuthDefaultState.Login.INSTANCE, true));
                    } else {
                        appNavigator.getValue()
                                .startAttachMail(new AttachMailArgs(user.getEmail(),
                                SourceInternal.Profile.INSTANCE,
                                AttachProcessType.getType(user.getEmail(), user.isMailConfirmed()), false, false,
                                false));
                    }
                } else {
                    fragment.getClass();
                }
                return;
            }
        }
    }
}
