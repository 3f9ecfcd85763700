/*
 * Binds the listitem_speedcontrol layout, a LinearLayout root holding one TextView with id
 * tv_title. inflate builds the view tree and passes its root to bind. bind looks up the title and
 * wraps both views in a holder with final fields. bind can also wrap a view that was inflated
 * elsewhere.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ListitemSpeedcontrolBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final TextView tvTitle;
    
    public ListitemSpeedcontrolBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.root = rootView;
        this.tvTitle = tvTitle;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ListitemSpeedcontrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ListitemSpeedcontrolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters and never attaches, so it returns
        // the item root rather than the parent. Attaching, when asked, happens next and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.listitem_speedcontrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ListitemSpeedcontrolBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        // The labeled block lets a failed lookup jump past the return with id still set, so the
        // message can name the view that was not found.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            
            // The root is cast only after the lookup succeeds, so a root that is not a
            // LinearLayout throws ClassCastException here and not earlier.
            return new ListitemSpeedcontrolBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
