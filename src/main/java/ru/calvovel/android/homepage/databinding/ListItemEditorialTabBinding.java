/*
 * Binds the editorial tab list item, a card with an image and three text views, to typed
 * references; inflate() produces the card and bind() finds the four children in order, building
 * the binding or throwing with the first missing id.
 */
package ru.calvovel.android.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.homepage.R;

public final class ListItemEditorialTabBinding implements ViewBinding {
    /**
     * The card itself; bind() casts the root view to CardView only when building the binding.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView ivHomepageEditorialItem;

    @NonNull
    public final TextView tvEditorialRubricsTab;

    @NonNull
    public final TextView tvHomepageEditorialItemBookCount;

    @NonNull
    public final TextView tvHomepageEditorialItemTitle;

    /**
     * No validation here; bind() supplies views it has already found.
     */
    public ListItemEditorialTabBinding(@NonNull CardView rootView,
                                       @NonNull ImageView ivHomepageEditorialItem,
                                       @NonNull TextView tvEditorialRubricsTab,
                                       @NonNull TextView tvHomepageEditorialItemBookCount,
                                       @NonNull TextView tvHomepageEditorialItemTitle) {
        this.root = rootView;
        this.ivHomepageEditorialItem = ivHomepageEditorialItem;
        this.tvEditorialRubricsTab = tvEditorialRubricsTab;
        this.tvHomepageEditorialItemBookCount = tvHomepageEditorialItemBookCount;
        this.tvHomepageEditorialItemTitle = tvHomepageEditorialItemTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }

    @NonNull
    public static ListItemEditorialTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEditorialTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; a caller asking
        // to attach must pass a non-null parent.
        View root = inflater.inflate(R.layout.list_item_editorial_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEditorialTabBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip straight to the error path, with id still set to
        // the id just searched.
        missingId:
        {
            id = R.Id.ivHomepageEditorialItem;
            // Lookups run ivHomepageEditorialItem first, then the three text views in declaration
            // order; the first null stops the chain.
            ImageView ivHomepageEditorialItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomepageEditorialItem != null) {
                id = R.Id.tvEditorialRubricsTab;
                TextView tvEditorialRubricsTab = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvEditorialRubricsTab != null) {
                    id = R.Id.tvHomepageEditorialItemBookCount;
                    TextView tvHomepageEditorialItemBookCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvHomepageEditorialItemBookCount != null) {
                        id = R.Id.tvHomepageEditorialItemTitle;
                        TextView tvHomepageEditorialItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvHomepageEditorialItemTitle != null) {
                            // The CardView cast happens last, so a non-card root only fails after
                            // all four children are found, with ClassCastException rather than the
                            // missing-view exception.
                            return new ListItemEditorialTabBinding((CardView) rootView, ivHomepageEditorialItem, tvEditorialRubricsTab, tvHomepageEditorialItemBookCount, tvHomepageEditorialItemTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example a layout without the title view reaches here with id equal to
        // R.Id.tvHomepageEditorialItemTitle and throws NullPointerException naming it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
