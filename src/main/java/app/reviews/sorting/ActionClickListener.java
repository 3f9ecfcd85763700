/*
 * Click listener shared by several screens and dispatched on type. Type 0 opens the review sort
 * popup for a SortingViewHolder, 1 logs a remind-later event and dismisses the in-app update
 * dialog, 2 navigates back from SetSelveNixFragment, and any other value closes the image on the
 * churn survey screen. Each branch casts target to its own class.
 */
package app.reviews.sorting;

import android.view.View;
import android.widget.PopupMenu;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.reviews.items.sorting.SortingViewHolder;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.inappupdate.presentation.UpdateInAppDialog;
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment;
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel;
import ru.calvovel.android.subscription.ui.ChurnSurveyFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which of the click handlers below runs for the target.
    public final int type;
    /**
     * The class of this object must match the type. A mismatch is not caught at construction and
     * throws ClassCastException on click.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SortingViewHolder holder = (SortingViewHolder) this.target;
                // The menu is anchored to the clicked view and uses the holder's context. Item
                // clicks go to a SortingMenuListener built with the same holder.
                PopupMenu menu = new PopupMenu(ExtensionsKt.holderContext(holder), view);
                menu.getMenuInflater().inflate(R.menu.review_sort_menu, menu.getMenu());
                menu.setOnMenuItemClickListener(new SortingMenuListener(holder));
                menu.show();
                return;
            }
            case 1: {
                BaseDialogFragment fragment = (UpdateInAppDialog) this.target;
                // The analytics event is tracked before the dialog is dismissed.
                Analytics.INSTANCE.getAppAnalytics()
                        .trackEvent("Dialogs", "Clicked remind later", "In-App update dialog");
                fragment.dismiss();
                return;
            }
            case 2: {
                BaseFragment fragment = (SetSelveNixFragment) this.target;
                fragment.navigationBack();
                return;
            }
            default: {
                // The view model is reached by reading the fragment's private lazy delegate field
                // by name and taking its value, which creates the view model on first access.
                ChurnSurveyFragment fragment = (ChurnSurveyFragment) this.target;
                ((ChurnSurveyViewModel) ((kotlin.Lazy<?>) app.clicklisteners.PrivateMembers.readPrivateField(fragment, "viewModel$delegate")).getValue()).onImageCloseClick();
                return;
            }
        }
    }
}
