/*
 * Wraps the reward dialog layout, whose root is a CardView, in an object whose final fields hold
 * its title texts, earn button, close image and time text. Callers get an instance from inflate,
 * which builds the view tree and hands it to bind, or from bind directly on a tree inflated
 * elsewhere. bind finds each child by id and fails with a NullPointerException naming the first
 * absent id. Only after every lookup succeeds does it call the constructor, so a returned instance
 * never holds a null view.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.R;

public final class DialogAdsRewardFreePagesBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView auxDialogAdsTitle;

    @NonNull
    public final Button btnAdsEarnFreePages;

    @NonNull
    public final ImageView ivCloseAdsRewardDialog;

    @NonNull
    public final TextView tvAdsAvailableFreePages;

    @NonNull
    public final TextView tvAdsEarnTitle;

    @NonNull
    public final TextView tvLeftTimeForSubscribe;

    /**
     * Stores the views without checking them; the non-null guarantee comes from bind, which both
     * inflate methods go through.
     */
    public DialogAdsRewardFreePagesBinding(@NonNull CardView rootView, @NonNull TextView auxDialogAdsTitle,
            @NonNull Button btnAdsEarnFreePages, @NonNull ImageView ivCloseAdsRewardDialog,
            @NonNull TextView tvAdsAvailableFreePages, @NonNull TextView tvAdsEarnTitle,
            @NonNull TextView tvLeftTimeForSubscribe) {
        this.rootView = rootView;
        this.auxDialogAdsTitle = auxDialogAdsTitle;
        this.btnAdsEarnFreePages = btnAdsEarnFreePages;
        this.ivCloseAdsRewardDialog = ivCloseAdsRewardDialog;
        this.tvAdsAvailableFreePages = tvAdsAvailableFreePages;
        this.tvAdsEarnTitle = tvAdsEarnTitle;
        this.tvLeftTimeForSubscribe = tvLeftTimeForSubscribe;
    }

    /**
     * Narrows ViewBinding's View return type to CardView, so callers can use card methods without
     * a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdsRewardFreePagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params derived from a parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdsRewardFreePagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching. The parent still shapes the root's layout
        // params, and attaching is done by hand below. If attachToParent is true but parent is
        // null, the addView call throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ads_reward_free_pages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdsRewardFreePagesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's value,
        // which skips the return and reaches the throw below. Example: if the title is found but
        // btn_ads_earn_free_pages is not, id ends as R.id.btn_ads_earn_free_pages.
        missingId: {
            id = R.id.aux_dialog_ads_title;
            TextView auxDialogAdsTitle = ViewBindings.findChildViewById(rootView, id);
            if (auxDialogAdsTitle == null) {
                break missingId;
            }

            id = R.id.btn_ads_earn_free_pages;
            Button btnAdsEarnFreePages = ViewBindings.findChildViewById(rootView, id);
            if (btnAdsEarnFreePages == null) {
                break missingId;
            }

            id = R.id.iv_close_ads_reward_dialog;
            ImageView ivCloseAdsRewardDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAdsRewardDialog == null) {
                break missingId;
            }

            id = R.id.tv_ads_available_free_pages;
            TextView tvAdsAvailableFreePages = ViewBindings.findChildViewById(rootView, id);
            if (tvAdsAvailableFreePages == null) {
                break missingId;
            }

            id = R.id.tv_ads_earn_title;
            TextView tvAdsEarnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdsEarnTitle == null) {
                break missingId;
            }

            id = R.id.tv_left_time_for_subscribe;
            TextView tvLeftTimeForSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTimeForSubscribe == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CardView.
            return new DialogAdsRewardFreePagesBinding((CardView) rootView, auxDialogAdsTitle,
                    btnAdsEarnFreePages, ivCloseAdsRewardDialog, tvAdsAvailableFreePages, tvAdsEarnTitle,
                    tvLeftTimeForSubscribe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
