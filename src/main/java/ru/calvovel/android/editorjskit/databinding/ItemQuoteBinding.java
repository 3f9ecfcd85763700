/*
 * View binding for the quote item layout: a LinearLayoutCompat root holding a single text view for
 * the quote. inflate() inflates without attaching, optionally adds the view to the parent, and
 * bind() finds the text view by id.
 */
package ru.calvovel.android.editorjskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.editorjskit.R;

public final class ItemQuoteBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView tvQuote;

    public ItemQuoteBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvQuote) {
        this.rootView = rootView;
        this.tvQuote = tvQuote;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemQuoteBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.item_quote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemQuoteBinding.bind(root);
    }

    @NonNull
    public static ItemQuoteBinding bind(@NonNull View rootView) {
        int id = R.Id.tvQuote;
        // This is the only required child. The root is cast to LinearLayoutCompat after it is
        // found, so a wrongly typed root fails with ClassCastException there.
        AppCompatTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
        if (tvQuote != null) {
            return new ItemQuoteBinding((LinearLayoutCompat) rootView, tvQuote);
        } else {
            // The missing id is turned into its resource name for the exception message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
