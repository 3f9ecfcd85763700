/*
 * View binding for the share_intent_row layout, a LinearLayout row holding an icon and a label.
 * inflate creates the row and passes it to bind. bind resolves both children by id and fails fast
 * with a NullPointerException that names the first missing one.
 */
package ru.calvovel.android.sharemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.sharemanager.R;

public final class ShareIntentRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView shareIntentImage;

    @NonNull
    public final TextView shareIntentText;

    public ShareIntentRowBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView shareIntentImage,
                                 @NonNull TextView shareIntentText) {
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
        // With a null parent, the row is created detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is never attached during inflation; when attachToParent is true it is added
        // afterwards, which needs a non-null parent.
        View view = inflater.inflate(R.layout.share_intent_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ShareIntentRowBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id set to the missing view, which
        // skips the constructor call.
        missingId:
        {
            id = R.ViewIds.share_intent_image;
            ImageView shareIntentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIntentImage == null) {
                break missingId;
            }

            id = R.ViewIds.share_intent_text;
            TextView shareIntentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareIntentText == null) {
                break missingId;
            }

            // The cast assumes the row root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ShareIntentRowBinding((LinearLayout) rootView, shareIntentImage, shareIntentText);
        }
        // getResourceName turns the numeric id into its name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
