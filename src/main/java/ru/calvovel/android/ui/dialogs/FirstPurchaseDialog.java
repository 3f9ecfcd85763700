/*
 * Shows a first-purchase discount popup in one of two layouts, chosen by whether a collection id
 * argument is present. The Builder picks the matching factory, and analytics events are logged
 * when the dialog attaches and when its button is clicked. With a collection id and a
 * BaseNavigation host, the button pushes a placeholder fragment wrapping a book collection and
 * writes a preference flag before dismissing. Both dismiss and cancel discard all book list
 * caches. A dismiss without a collection id also sends a MainActivity host to the store menu.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.BookCollectionFragment;
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

public class FirstPurchaseDialog extends BaseDialogFragment {
    public static final String ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID = "ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID";
    private static final String DIALOG_NAME = "First purchase dialog";

    public FirstPurchaseDialog() {
        // Priority 30 is handed to the base dialog class; SecondBookDiscountDialog passes 20.
        setPriority(30);
    }

    private static FirstPurchaseDialog newInstance() {
        return new FirstPurchaseDialog();
    }

    /**
     * Only the presence of this key, not its value, switches the layout, the click behaviour and
     * the dismiss navigation. The value itself is read only to build the collection arguments.
     */
    private static FirstPurchaseDialog newInstance(int collectionId) {
        FirstPurchaseDialog firstPurchaseDialog = new FirstPurchaseDialog();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID, collectionId);

        firstPurchaseDialog.setArguments(bundle);
        return firstPurchaseDialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AnalyticsHelper
                .getInstance(LitresApp.getInstance())
                .trackEvent("Catalog", "First purchase discount", "received_discount_popup_show");
    }

    @Override
    public int getLayoutResId() {
        // For example, build(5) puts the key and gets the second-book layout, while build() sets
        // no arguments and falls through to the plain layout.
        if (getArguments() != null && getArguments().containsKey(ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID)) {
            return R.layout.dialog_first_purchase_second_book;
        }
        return R.layout.dialog_first_purchase;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FirstPurchaseDialog instance = this;

        View chooseBookButton = getView().findViewById(R.id.choose_book_action_btn);
        chooseBookButton.setOnClickListener(v -> {
            AnalyticsHelper
                    .getInstance(LitresApp.getInstance())
                    .trackEvent("Catalog", "First purchase discount", "choose_book_btn_click");

            FragmentActivity activity = instance.getActivity();
            // All four checks must pass, and the instanceof test is what makes the BaseNavigation
            // cast below valid. If any check fails, the click only logs and dismisses.
            if (activity != null && instance.getArguments() != null && instance.getArguments().containsKey(ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID) && activity instanceof BaseNavigation) {
                FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment
                        .newInstance(
                                BookCollectionFragment.class,
                                BookCollectionFragment.getArguments(instance.getArguments().getInt(ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID)),
                                R.drawable.ic_ab_back,
                                instance.getString(R.string.bonuses_collection)
                        );
                // The flag is written with value 2 before the fragment is pushed.
                LTPreferences.getInstance().putInt("FirstPurchaseDiscountHelper.SECOND_BOOK_FREE_ACTIVE", 2);
                ((BaseNavigation) instance.getActivity()).pushFragment(
                        fragment
                );
            }
            // Runs on every click and so triggers onDismiss, which skips the store-menu navigation
            // when a collection id was given.
            instance.dismiss();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Book list caches are dropped on dismiss and also in onCancel below.
        LTBookListManager.getInstance().discardAllCaches();

        FragmentActivity frA = getActivity();
        if (frA != null) {
            // navigate to the store menu only when no collection is passed in arguments
            if ((getArguments() == null || !getArguments().containsKey(ARG_FIRST_PURCHASE_DIALOG_COLLECTION_ID))
                    && frA instanceof MainActivity) {
                ((MainActivity) frA).navigateToScreen(MainActivity.Screen.STORE_MENU);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        LTBookListManager.getInstance().discardAllCaches();
    }

    @Override
    public String getScreenName() {
        return DIALOG_NAME;
    }

    public static class Builder {
        /**
         * Creates the plain variant with no arguments, so onDismiss navigates to the store menu.
         */
        public BaseDialogFragment build() {
            return FirstPurchaseDialog.newInstance();
        }

        /**
         * Creates the collection variant; the id is stored in the arguments bundle.
         */
        public BaseDialogFragment build(int collectionId) {
            return FirstPurchaseDialog.newInstance(collectionId);
        }
    }
}
