/*
 * Binds the view_books_search_empty layout: a LinearLayout root holding a catalog button, a title
 * and a message text, all required. bind looks the children up one at a time and builds the
 * binding only when every one is found. The inflate overloads inflate the view unattached,
 * optionally add it to the parent, then call bind.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.viewholders.R;

public final class ViewBooksSearchEmptyBinding implements ViewBinding {
    /**
     * This is the same object as rootView, because bind passes the root LinearLayout for both.
     */
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnBooksSearchEmptyCatalog;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvBooksSearchEmptyMessage;

    public ViewBooksSearchEmptyBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.btnBooksSearchEmptyCatalog = materialButton;
        this.emptyView = linearLayout2;
        this.title = textView;
        this.tvBooksSearchEmptyMessage = textView2;
    }

    @NonNull
    public static ViewBooksSearchEmptyBinding bind(@NonNull View view) {
        // i always holds the id last searched for, so the exception names the first child that is
        // missing. Example: if the button is found but title is not, i is R.id.title when the
        // throw runs.
        int i = R.id.btn_books_search_empty_catalog;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException rather than the missing-view message.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_books_search_empty_message;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    return new ViewBooksSearchEmptyBinding(linearLayout, materialButton, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewBooksSearchEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBooksSearchEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View v = layoutInflater.inflate(R.layout.view_books_search_empty, viewGroup, false);
        // A true flag with a null parent fails on addView.
        if (z) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
