/*
 * Binds the search_header_listitem layout, a CardView root holding an EditText with id search and
 * an ImageView with id search_image. inflate creates the card and passes it to bind. bind finds
 * both children by id, then casts the root and builds the holder. A missing child ends in a
 * NullPointerException naming its id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class SearchHeaderListitemBinding implements ViewBinding {
    
    @NonNull
    public final CardView root;
    
    @NonNull
    public final EditText search;
    
    @NonNull
    public final ImageView searchImage;
    
    public SearchHeaderListitemBinding(@NonNull CardView rootView,
            @NonNull EditText search,
            @NonNull ImageView searchImage) {
        this.root = rootView;
        this.search = search;
        this.searchImage = searchImage;
    }
    
    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
    
    @NonNull
    public static SearchHeaderListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SearchHeaderListitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters and is not attached here, so bind receives
        // the card itself; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.search_header_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SearchHeaderListitemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        // If both children are missing, the first lookup breaks out and the message names search;
        // search_image is never looked for.
        missingId:
        {
            id = R.id.search;
            // The EditText type comes from the variable, so a view with id search of another class
            // throws ClassCastException here.
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            
            id = R.id.search_image;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }
            
            // The root is cast only after both children are found; a root that is not a CardView
            // fails here.
            return new SearchHeaderListitemBinding((CardView) rootView, search, searchImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
