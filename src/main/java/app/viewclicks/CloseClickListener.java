package app.viewclicks;

import android.view.View;

import ru.calvovel.android.ui.fragments.NewsletterFragment;

/**
 * Click listener of a screen's view; the action id picks what the click does on the target.
 * Action 6: the newsletter screen's subscription list link opens the list.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public CloseClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 6) {
            ((NewsletterFragment) target).openSubscriptionList("Newsletter authors subscription list clicked");
        }
    }
}
