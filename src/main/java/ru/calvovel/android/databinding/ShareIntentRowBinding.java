/*
 * Holds the icon and label views of one share row, whose root is a LinearLayout. The inflate
 * overloads produce the row, optionally add it to a parent, and hand it to bind. bind checks that
 * both children exist before it constructs the binding, and a missing child ends in an exception
 * that names its id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ShareIntentRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView shareIntentImage;

    @NonNull
    public final TextView shareIntentText;

    public ShareIntentRowBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView shareIntentImage, @NonNull TextView shareIntentText) {
        this.rootView = rootView;
        this.shareIntentImage = shareIntentImage;
        this.shareIntentText = shareIntentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here, and the addView call below does the
        // attaching. This avoids the inflater returning the parent instead of the row.
        View root = inflater.inflate(R.layout.share_intent_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareIntentRowBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // findViewById searches rootView and all of its descendants, so a view with this id
            // anywhere in the row satisfies the check.
            id = R.id.share_intent_image;
            ImageView shareIntentImage = (ImageView) rootView.findViewById(id);
            if (shareIntentImage == null) {
                break missingId;
            }

            id = R.id.share_intent_text;
            TextView shareIntentText = (TextView) rootView.findViewById(id);
            if (shareIntentText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is of another type.
            return new ShareIntentRowBinding((LinearLayout) rootView, shareIntentImage,
                    shareIntentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
