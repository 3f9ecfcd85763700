/*
 * Binds the listitem_support_letter_title layout, whose root is itself the TextView. No child
 * lookup is done, and both fields refer to the same view. inflate builds the view and passes it to
 * bind, which only null-checks and casts it.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListitemSupportLetterTitleBinding implements ViewBinding {
    
    @NonNull
    public final TextView root;
    
    @NonNull
    public final TextView tvTitle;
    
    public ListitemSupportLetterTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
    
    @NonNull
    public static ListitemSupportLetterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ListitemSupportLetterTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only, and attaching is done separately, so the
        // inflated TextView reaches bind and the parent does not.
        View root = inflater.inflate(R.layout.listitem_support_letter_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ListitemSupportLetterTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The root view itself is the title.
        TextView tvTitle = (TextView) rootView;
        
        // Passing the same view twice keeps root and tvTitle identical, so a change made through
        // one shows through the other; a root that is not a TextView has already failed at the
        // cast.
        return new ListitemSupportLetterTitleBinding(tvTitle, tvTitle);
    }
}
