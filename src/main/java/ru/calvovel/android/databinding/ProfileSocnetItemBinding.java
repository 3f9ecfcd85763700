/*
 * Binds the profile_socnet_item layout, a LinearLayout row with an icon image, a name text, an
 * attach text and a detach image. inflate creates the row and hands it to bind. bind resolves the
 * four children by id in a fixed order and only then casts the root and builds the holder. If any
 * lookup returns null, binding stops and a NullPointerException names the resource of the first
 * missing id.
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

public final class ProfileSocnetItemBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final TextView attachSocnet;
    
    @NonNull
    public final ImageView detachSocnet;
    
    @NonNull
    public final ImageView socnetIcon;
    
    @NonNull
    public final TextView socnetOrUserName;
    
    public ProfileSocnetItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView attachSocnet,
            @NonNull ImageView detachSocnet,
            @NonNull ImageView socnetIcon,
            @NonNull TextView socnetOrUserName) {
        this.root = rootView;
        this.attachSocnet = attachSocnet;
        this.detachSocnet = detachSocnet;
        this.socnetIcon = socnetIcon;
        this.socnetOrUserName = socnetOrUserName;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static ProfileSocnetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ProfileSocnetItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the row gets its layout parameters; the row is not attached
        // here, so bind receives the row and not the parent. A true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.profile_socnet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ProfileSocnetItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. With
        // attach_socnet present and detach_socnet missing, the message names detach_socnet and the
        // two later ids are never checked.
        missingId:
        {
            id = R.id.attach_socnet;
            // The lookup searches the root's children and their subtrees. The result type is taken
            // from the variable, so a view with this id of another class throws ClassCastException
            // instead of yielding null.
            TextView attachSocnet = ViewBindings.findChildViewById(rootView, id);
            if (attachSocnet == null) {
                break missingId;
            }
            
            id = R.id.detach_socnet;
            ImageView detachSocnet = ViewBindings.findChildViewById(rootView, id);
            if (detachSocnet == null) {
                break missingId;
            }
            
            id = R.id.socnet_icon;
            ImageView socnetIcon = ViewBindings.findChildViewById(rootView, id);
            if (socnetIcon == null) {
                break missingId;
            }
            
            id = R.id.socnet_or_user_name;
            TextView socnetOrUserName = ViewBindings.findChildViewById(rootView, id);
            if (socnetOrUserName == null) {
                break missingId;
            }
            
            // The root is cast only after all four children are found, so a root that is not a
            // LinearLayout fails here even when every child exists.
            return new ProfileSocnetItemBinding((LinearLayout) rootView, attachSocnet,
                    detachSocnet, socnetIcon, socnetOrUserName);
        }
        // getResourceName turns the numeric id into its package-qualified resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
