/*
 * Gives typed access to a layout whose root view is a single TextView. Either inflate overload
 * builds the view from its layout resource and passes it to bind, which checks for null, casts the
 * root and stores it in both fields without any child lookup.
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

public final class ItemBookMegafonPayByClickTermsBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Holds the same TextView as rootView, because bind passes the one root view for both
     * constructor arguments.
     */
    @NonNull
    public final TextView bookMegafonPayByClickTerms;

    public ItemBookMegafonPayByClickTermsBinding(@NonNull TextView rootView,
                                                 @NonNull TextView bookMegafonPayByClickTerms) {
        this.rootView = rootView;
        this.bookMegafonPayByClickTerms = bookMegafonPayByClickTerms;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookMegafonPayByClickTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookMegafonPayByClickTermsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the add
        // happens below; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_megafon_pay_by_click_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookMegafonPayByClickTermsBinding bind(@NonNull View rootView) {
        // A null argument fails fast with the parameter name as the message; a root of another
        // type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView bookMegafonPayByClickTerms = (TextView) rootView;

        return new ItemBookMegafonPayByClickTermsBinding((TextView) rootView, bookMegafonPayByClickTerms);
    }
}
