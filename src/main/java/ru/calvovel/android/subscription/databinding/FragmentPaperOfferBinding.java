package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.subscription.R;

/**
 * View binding for fragment_paper_offer: the close icon, title, conditions and footer texts.
 */
public final class FragmentPaperOfferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final TextView textViewConditions;

    @NonNull
    public final TextView textViewFooter;

    @NonNull
    public final TextView textViewTitle;

    public FragmentPaperOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewClose, @NonNull TextView textViewConditions, @NonNull TextView textViewFooter, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewClose = imageViewClose;
        this.textViewConditions = textViewConditions;
        this.textViewFooter = textViewFooter;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaperOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaperOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_paper_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaperOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageViewClose;
            ImageView imageViewClose = rootView.findViewById(id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.textViewConditions;
            TextView textViewConditions = rootView.findViewById(id);
            if (textViewConditions == null) {
                break missingId;
            }

            id = R.id.textViewFooter;
            TextView textViewFooter = rootView.findViewById(id);
            if (textViewFooter == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new FragmentPaperOfferBinding((LinearLayout) rootView, imageViewClose, textViewConditions, textViewFooter, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
