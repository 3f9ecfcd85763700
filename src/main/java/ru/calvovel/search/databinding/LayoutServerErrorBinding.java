/*
 * Binds the server-error layout to typed fields: a LinearLayout root holding a title, a
 * description and a retry button. Both inflate overloads inflate the layout and then hand the root
 * to bind, which finds each child by id and builds the holder. If any child is missing, bind
 * throws a NullPointerException naming that id, so a caller gets either all of the references or
 * none. The holder only stores the views it was given, so its fields stay valid only while that
 * inflated hierarchy is in use.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.search.R;

public final class LayoutServerErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root once for each field, so
     * both names refer to one LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutServerErrorRoot;

    @NonNull
    public final TextView serverErrorDescription;

    @NonNull
    public final Button serverErrorRetryBtn;

    @NonNull
    public final TextView serverErrorTitle;

    /**
     * The constructor checks nothing; bind is the path that guarantees every argument was found in
     * the hierarchy.
     */
    public LayoutServerErrorBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout layoutServerErrorRoot,
                                    @NonNull TextView serverErrorDescription,
                                    @NonNull Button serverErrorRetryBtn, @NonNull TextView serverErrorTitle) {
        this.rootView = rootView;
        this.layoutServerErrorRoot = layoutServerErrorRoot;
        this.serverErrorDescription = serverErrorDescription;
        this.serverErrorRetryBtn = serverErrorRetryBtn;
        this.serverErrorTitle = serverErrorTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root itself when attachToParent is true, so parent
     * must be non-null in that case. When a parent is given, the inflater uses it only to build
     * the root's layout params.
     */
    @NonNull
    public static LayoutServerErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_server_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutServerErrorBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block and skips the constructor. Because id
        // always holds the last id tried, the error names the first missing child in lookup order:
        // description, then retry button, then title.
        missingId: {
            // The cast throws ClassCastException if the root is not a LinearLayout, before any
            // child lookup runs.
            LinearLayout layoutServerErrorRoot = (LinearLayout) rootView;
            id = R.ViewIds.serverErrorDescription;
            TextView serverErrorDescription = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorDescription == null) {
                break missingId;
            }
            id = R.ViewIds.serverErrorRetryBtn;
            Button serverErrorRetryBtn = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorRetryBtn == null) {
                break missingId;
            }
            id = R.ViewIds.serverErrorTitle;
            TextView serverErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (serverErrorTitle == null) {
                break missingId;
            }
            return new LayoutServerErrorBinding((LinearLayout) rootView, layoutServerErrorRoot,
                    serverErrorDescription, serverErrorRetryBtn, serverErrorTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
