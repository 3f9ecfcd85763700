/*
 * Dispatches view clicks by a fixed action id to one of three targets: a book tile holder that
 * sends a user event, a review holder that opens a complain or hide popup menu, and, for every
 * other id, the news fragment's notifications button. The target is cast per branch, so it must
 * match the id chosen at construction. The review menu hands the user's choice to the holder's
 * onAction callback, and the notification branch also writes a push preference flag.
 */
package app.clicklisteners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding;
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.preferences.BaseLTPreferences;
import ru.calvovel.android.news.presentation.NewNewsFragment;
import ru.calvovel.android.news.presentation.UiAction;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;

public final class NewsMenuClickListener implements View.OnClickListener {
    /**
     * Ids 0 and 1 have their own branches; every other value is handled as the news notification
     * action.
     */
    public final int actionId;
    public final Object target;

    public NewsMenuClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                {
                    TileViewHolder holder = (BookViewHolder) target;
                    TileUserEvents.sendUserEvent(holder, new androidx.work.impl.utils.MultiCaseConsumer(holder, 1));
                    return;
                }
            case 1:
                {
                    // Shows the review's context menu
                    ReviewItemViewHolder holder = (ReviewItemViewHolder) target;
                    ReviewItem review = (ReviewItem) PrivateMembers.readPrivateField(holder, "review");
                    // The popup is built only once a review is bound; an unbound holder ignores
                    // the click.
                    if (review != null) {
                        // The menu is anchored to the three-dots icon from the holder's binding
                        // and uses the holder's context.
                        PopupMenu menu = new PopupMenu(ExtensionsKt.holderContext(holder), ((ListItemReviewFullBinding) PrivateMembers.readPrivateField(holder, "binding")).ivMenuDots);
                        menu.getMenuInflater().inflate(R.menu.review_menu, menu.getMenu());
                        menu.setOnMenuItemClickListener(menuItem -> {
                            // The review is captured when the menu opens; the holder's onAction gets the choice.
                            Function1<ReviewAction, ?> onAction = (Function1<ReviewAction, ?>) PrivateMembers.readPrivateField(holder, "onAction");
                            // onAction is read when the item is clicked, so any callback replaced
                            // after the menu opened is the one that runs.
                            if (menuItem.getItemId() == R.id.reviewComplain) {
                                onAction.invoke(new ReviewAction.ReviewActionWithId.Complain(review.getId()));
                            } else if (menuItem.getItemId() == R.id.reviewHide) {
                                // A review with no user id cannot be hidden, so the choice is
                                // dropped silently while the click still counts as handled.
                                Long userId = review.getReviewDomain().getUserId();
                                if (userId != null) {
                                    onAction.invoke(new ReviewAction.ReviewActionWithId.Hide(review.getId(), userId, false, ReviewListItemType.REVIEW));
                                }
                            } else {
                                // Any item other than complain or hide throws, so new entries in
                                // the menu resource need a branch here.
                                throw new IllegalArgumentException("Menu action with id=" + menuItem.getItemId() + " is not supported");
                            }
                            // Returning true marks the menu click as consumed.
                            return true;
                        });
                        menu.show();
                    }
                    return;
                }
            default:
                {
                    NewNewsFragment fragment = (NewNewsFragment) target;
                    // With notifications off, the view model is asked to open the enable dialog;
                    // with them on, the button is hidden (visibility 8 is GONE) and a confirmation
                    // snack is shown.
                    if (!NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                        fragment.getViewModel().getAccept().invoke(UiAction.OpenNotificationEnableDialog.INSTANCE);
                    } else {
                        view.setVisibility(8);
                        fragment.showSnack(ru.calvovel.android.strings.R.string.newsletter_notifications_enabled);
                    }
                    // The flag is stored as true in both branches, even while system notifications
                    // are still disabled.
                    KoinJavaComponent.<BaseLTPreferences>get(BaseLTPreferences.class)
                            .putBoolean("RegistrationIntentService.PUSH_ENABLED", true);
                    return;
                }
        }
    }
}
