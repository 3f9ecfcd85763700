/*
 * Binds the view_book_list_archive_empty layout, whose LinearLayout root serves as both root and
 * emptyView. bind casts the root first. It then finds the message text, the need_help text and the
 * shelf image by id, and passes them to a constructor whose parameter order differs from the field
 * order. A missing child stops the search and throws a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewBookListArchiveEmptyBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final LinearLayout emptyView;
    
    @NonNull
    public final TextView messageView;
    
    @NonNull
    public final TextView needHelp;
    
    @NonNull
    public final ImageView shelfImage;
    
    /**
     * Parameters start with shelfImage, then the root layout, then emptyView. Callers must follow
     * this order, not the field order, because the two LinearLayout and the two TextView
     * parameters would also accept each other with no compile error.
     */
    public ViewBookListArchiveEmptyBinding(@NonNull ImageView shelfImage,
            @NonNull LinearLayout rootLinear,
            @NonNull LinearLayout emptyView,
            @NonNull TextView messageView,
            @NonNull TextView needHelp) {
        this.root = rootLinear;
        this.emptyView = emptyView;
        this.messageView = messageView;
        this.needHelp = needHelp;
        this.shelfImage = shelfImage;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ViewBookListArchiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewBookListArchiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters and is not attached here, so bind receives
        // the LinearLayout root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_book_list_archive_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ViewBookListArchiveEmptyBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId:
        {
            // The root layout doubles as the empty view.
            LinearLayout rootLinear = (LinearLayout) rootView;
            
            // Because the root was cast before this lookup, a root that is not a LinearLayout
            // throws ClassCastException before any missing child could be reported.
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            
            id = R.id.need_help;
            TextView needHelp = ViewBindings.findChildViewById(rootView, id);
            if (needHelp == null) {
                break missingId;
            }
            
            id = R.id.shelfImage;
            ImageView shelfImage = ViewBindings.findChildViewById(rootView, id);
            if (shelfImage == null) {
                break missingId;
            }
            
            // rootLinear is passed twice, so root and emptyView are the same object, and a change
            // to one, such as its visibility, shows on the other.
            return new ViewBookListArchiveEmptyBinding(shelfImage, rootLinear, rootLinear,
                    messageView, needHelp);
        }
        // id holds the lookup that failed; with messageView present and need_help missing, the
        // message names need_help and shelfImage is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
