/*
 * Binds a LinearLayout row that holds a language text and a flag image. bind finds the two
 * children by id, throwing for the first one missing, and then reuses the root itself as
 * llForeignBook. As a result, rootView and llForeignBook refer to the same LinearLayout.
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

import ru.calvovel.android.R;

public final class ItemBookForeignLangBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bookForeignLang;

    @NonNull
    public final ImageView bookForeignLangFlag;

    /**
     * Not looked up by id; bind assigns the root here.
     */
    @NonNull
    public final LinearLayout llForeignBook;

    public ItemBookForeignLangBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bookForeignLang, @NonNull ImageView bookForeignLangFlag,
            @NonNull LinearLayout llForeignBook) {
        this.rootView = rootView;
        this.bookForeignLang = bookForeignLang;
        this.bookForeignLangFlag = bookForeignLangFlag;
        this.llForeignBook = llForeignBook;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookForeignLangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookForeignLangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params without attaching; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_book_foreign_lang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookForeignLangBinding bind(@NonNull View rootView) {
        int id;
        // If bookForeignLang is missing, id is still R.id.bookForeignLang at the break and the
        // flag lookup never runs; the message then carries that id's resource name.
        missingId: {
            id = R.id.bookForeignLang;
            TextView bookForeignLang = (TextView) rootView.findViewById(id);
            if (bookForeignLang == null) {
                break missingId;
            }

            id = R.id.bookForeignLangFlag;
            ImageView bookForeignLangFlag = (ImageView) rootView.findViewById(id);
            if (bookForeignLangFlag == null) {
                break missingId;
            }

            // This cast and the one in the constructor call require the root to be a LinearLayout,
            // so a different root type fails with ClassCastException instead of the missing-id
            // error.
            LinearLayout llForeignBook = (LinearLayout) rootView;

            return new ItemBookForeignLangBinding((LinearLayout) rootView, bookForeignLang,
                    bookForeignLangFlag, llForeignBook);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
