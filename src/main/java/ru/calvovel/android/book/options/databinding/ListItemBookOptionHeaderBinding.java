/*
 * Binds the header row of the options list. inflate builds the view tree from its layout resource
 * and hands the root to bind. bind finds the cover image, the author text and the title text by id
 * and wraps them with the ConstraintLayout root. The lookups run in a fixed order, and the first
 * one that returns null ends binding with an exception, so bind returns a binding only when all
 * three views are found.
 */
package ru.calvovel.android.book.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.book.options.R;

public final class ListItemBookOptionHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewBookOptionHeader;

    @NonNull
    public final TextView textViewAuthorBookOption;

    @NonNull
    public final TextView textViewTitleBookOption;

    public ListItemBookOptionHeaderBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView imageViewBookOptionHeader,
                                           @NonNull TextView textViewAuthorBookOption,
                                           @NonNull TextView textViewTitleBookOption) {
        this.rootView = rootView;
        this.imageViewBookOptionHeader = imageViewBookOptionHeader;
        this.textViewAuthorBookOption = textViewAuthorBookOption;
        this.textViewTitleBookOption = textViewTitleBookOption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBookOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBookOptionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. Attaching, when
        // requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_book_option_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemBookOptionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so leaving the block reports the first view not
        // found. For example, a found image and author with no title gives a message naming
        // textViewTitleBookOption.
        missingId:
        {
            id = R.id.imageViewBookOptionHeader;
            ImageView imageViewBookOptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBookOptionHeader != null) {
                id = R.id.textViewAuthorBookOption;
                TextView textViewAuthorBookOption = ViewBindings.findChildViewById(rootView, id);
                if (textViewAuthorBookOption != null) {
                    id = R.id.textViewTitleBookOption;
                    TextView textViewTitleBookOption = ViewBindings.findChildViewById(rootView, id);
                    if (textViewTitleBookOption != null) {
                        // The cast requires the root to be a ConstraintLayout.
                        return new ListItemBookOptionHeaderBinding((ConstraintLayout) rootView, imageViewBookOptionHeader, textViewAuthorBookOption, textViewTitleBookOption );
                    }
                }
            }
            break missingId;
        }

        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
