package app.clicklisteners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.session.n6_2;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.core.preferences.BaseLTPreferences;
import ru.calvovel.android.news.presentation.NewNewsFragment;
import ru.calvovel.android.news.presentation.UiAction;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;

/**
 * Same dispatch scheme: actionId 0 and 1 have their own cases, and every other value is treated as
 * the notifications button of NewNewsFragment.
 */
public final class NewsMenuClickListener implements View.OnClickListener {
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
                    ReviewItem review = holder.review;
                    // With no bound review there is nothing for the menu items to act on, so no
                    // menu is shown.
                    if (review != null) {
                        // The popup is anchored to the dots icon rather than to the clicked view.
                        PopupMenu menu = new PopupMenu(ExtensionsKt.holderContext(holder), holder.binding.ivMenuDots);
                        menu.getMenuInflater().inflate(R.menu.review_menu, menu.getMenu());
                        menu.setOnMenuItemClickListener(new n6_2(holder, review));
                        menu.show();
                    }
                    return;
                }
            default:
                {
                    NewNewsFragment fragment = (NewNewsFragment) target;
                    // When system notifications are off, the view model is asked to show the
                    // enable dialog and the button stays visible. When they are on, the button is
                    // hidden and a confirmation snack is shown.
                    if (!NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()) {
                        fragment.getViewModel().getAccept().invoke(UiAction.OpenNotificationEnableDialog.INSTANCE);
                    } else {
                        // 8 is View.GONE, so the button also stops taking up layout space.
                        view.setVisibility(8);
                        fragment.showSnack(ru.calvovel.android.strings.R.string.newsletter_notifications_enabled);
                    }
                    KoinJavaComponent.<BaseLTPreferences>get(BaseLTPreferences.class)
                            .putBoolean("RegistrationIntentService.PUSH_ENABLED", true);
                    return;
                }
        }
    }
}
