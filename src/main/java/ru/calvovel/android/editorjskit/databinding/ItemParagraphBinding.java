/*
 * View binding for the paragraph item layout, whose root is itself the AppCompatTextView holding
 * the paragraph text. inflate() inflates without attaching, optionally adds the view to the
 * parent, and calls bind().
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

public final class ItemParagraphBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView rootView;

    /**
     * Same view as rootView; there is no child lookup.
     */
    @NonNull
    public final AppCompatTextView tvParagraph;

    public ItemParagraphBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvParagraph) {
        this.rootView = rootView;
        this.tvParagraph = tvParagraph;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemParagraphBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_paragraph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemParagraphBinding.bind(root);
    }

    @NonNull
    public static ItemParagraphBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException named rootView; a non-null root of another type
        // fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            AppCompatTextView tvParagraph = (AppCompatTextView) rootView;
            return new ItemParagraphBinding(tvParagraph, tvParagraph);
        }
    }
}
