/*
 * Wraps a read dialog layout rooted at a CardView, holding an AppCompatButton, a close image and
 * two TextViews for description and skip text. Callers get it through inflate, which inflates the
 * layout and delegates to bind, or through bind on an existing tree. bind fetches the four
 * children one by one and builds the instance only once all exist. The first absent child aborts
 * with a NullPointerException naming its id.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.advertising.R;

public final class DialogReadAdsFreeMegafonBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton btnReadAdsFreeMegafon;

    @NonNull
    public final ImageView ivCloseAdsFreeMegafon;

    @NonNull
    public final TextView tvDescriptionAdsFreeMegafon;

    @NonNull
    public final TextView tvSkipAdsFreeMegafon;

    /**
     * Assigns the fields without null checks, so callers using the constructor directly must
     * supply the non-null views the annotations ask for.
     */
    public DialogReadAdsFreeMegafonBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton btnReadAdsFreeMegafon, @NonNull ImageView ivCloseAdsFreeMegafon,
            @NonNull TextView tvDescriptionAdsFreeMegafon, @NonNull TextView tvSkipAdsFreeMegafon) {
        this.rootView = rootView;
        this.btnReadAdsFreeMegafon = btnReadAdsFreeMegafon;
        this.ivCloseAdsFreeMegafon = ivCloseAdsFreeMegafon;
        this.tvDescriptionAdsFreeMegafon = tvDescriptionAdsFreeMegafon;
        this.tvSkipAdsFreeMegafon = tvSkipAdsFreeMegafon;
    }

    /**
     * Returns the same CardView stored at construction, as a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAdsFreeMegafonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, yet still receives the parent so the root's layout
        // params fit it. Attachment is then done by addView, which throws NullPointerException on
        // a null parent.
        View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break from any check below jumps to the throw with id set to the view just looked up.
        // Example: if only the skip TextView is missing, the first three lookups succeed, id holds
        // the fourth id, and the message names it.
        missingId: {
            id = R.id.btn_read_ads_free_megafon;
            AppCompatButton btnReadAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (btnReadAdsFreeMegafon == null) {
                break missingId;
            }

            id = R.id.iv_close_ads_free_megafon;
            ImageView ivCloseAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseAdsFreeMegafon == null) {
                break missingId;
            }

            id = R.id.tv_description_ads_free_megafon;
            TextView tvDescriptionAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionAdsFreeMegafon == null) {
                break missingId;
            }

            id = R.id.tv_skip_ads_free_megafon;
            TextView tvSkipAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (tvSkipAdsFreeMegafon == null) {
                break missingId;
            }

            return new DialogReadAdsFreeMegafonBinding((CardView) rootView, btnReadAdsFreeMegafon,
                    ivCloseAdsFreeMegafon, tvDescriptionAdsFreeMegafon, tvSkipAdsFreeMegafon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
