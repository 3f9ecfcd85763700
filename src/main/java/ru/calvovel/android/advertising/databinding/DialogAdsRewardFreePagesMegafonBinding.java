/*
 * Wraps a second reward dialog layout, rooted at a CardView, exposing two AppCompatButtons and a
 * close image. inflate builds the tree from the layout and hands it to bind. bind resolves the
 * three children in a fixed order and constructs the instance only when all are found. Otherwise
 * it throws a NullPointerException carrying the missing id's resource name.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.R;

public final class DialogAdsRewardFreePagesMegafonBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton btnAdsEarnFreePages;

    @NonNull
    public final AppCompatButton btnRewardReadAdsFreeMegafon;

    @NonNull
    public final ImageView ivCloseAdsRewardDialog;

    public DialogAdsRewardFreePagesMegafonBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnAdsEarnFreePages,
            @NonNull AppCompatButton btnRewardReadAdsFreeMegafon, @NonNull ImageView ivCloseAdsRewardDialog) {
        this.rootView = rootView;
        this.btnAdsEarnFreePages = btnAdsEarnFreePages;
        this.btnRewardReadAdsFreeMegafon = btnRewardReadAdsFreeMegafon;
        this.ivCloseAdsRewardDialog = ivCloseAdsRewardDialog;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdsRewardFreePagesMegafonBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdsRewardFreePagesMegafonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed, so the inflater never attaches. When attachToParent is true the root is
        // added by hand, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_ads_reward_free_pages_megafon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdsRewardFreePagesMegafonBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookup order decides which id is reported when several are absent. With all three
        // missing, only btn_ads_earn_free_pages appears in the message, because the first break
        // stops further lookups.
        missingId: {
            id = R.id.btn_ads_earn_free_pages;
            AppCompatButton btnAdsEarnFreePages = ViewBindings.findChildViewById(rootView, id);
            if (btnAdsEarnFreePages == null) {
                break missingId;
            }

            id = R.id.btn_reward_read_ads_free_megafon;
            AppCompatButton btnRewardReadAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (btnRewardReadAdsFreeMegafon == null) {
                break missingId;
            }

            id = R.id.iv_close_ads_reward_dialog;
            ImageView ivCloseAdsRewardDialog = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAdsRewardDialog == null) {
                break missingId;
            }

            // Casting rootView to CardView throws ClassCastException if the root is another view
            // type.
            return new DialogAdsRewardFreePagesMegafonBinding((CardView) rootView, btnAdsEarnFreePages,
                    btnRewardReadAdsFreeMegafon, ivCloseAdsRewardDialog);
        }
        // Reached only through a break; getResourceName turns the int id into package:id/name text
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
