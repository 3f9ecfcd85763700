/*
 * View binding for the header item layout, whose root is itself the AppCompatTextView showing the
 * header text. inflate() inflates without attaching, optionally adds the view to the parent, and
 * passes it to bind().
 */
package ru.calvovel.android.editorjskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.editorjskit.R;

public final class ItemHeaderBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    /**
     * Same view as rootView, since the layout has no children to look up.
     */
    @NonNull
    public final AppCompatTextView tvHeaderBlock;

    public ItemHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvHeaderBlock) {
        this.rootView = rootView;
        this.tvHeaderBlock = tvHeaderBlock;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemHeaderBinding.bind(root);
    }

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException named rootView; a non-null root that is not an
        // AppCompatTextView fails with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatTextView tvHeaderBlock = (AppCompatTextView) rootView;
            return new ItemHeaderBinding(tvHeaderBlock, tvHeaderBlock);
        }
    }
}
