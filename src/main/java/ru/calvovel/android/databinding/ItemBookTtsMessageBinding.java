/*
 * Wraps a layout whose root is an AppCompatTextView and exposes it through both getRoot and
 * bookAudioPresent. Both fields are filled from one cast in bind, so writing to either one changes
 * the same widget. inflate only creates the view and defers to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;

public final class ItemBookTtsMessageBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView bookAudioPresent;

    public ItemBookTtsMessageBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView bookAudioPresent) {
        this.rootView = rootView;
        this.bookAudioPresent = bookAudioPresent;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookTtsMessageBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A plain TextView root would fail this cast, so the layout must keep an AppCompatTextView
        // at its root.
        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new ItemBookTtsMessageBinding(textView, textView);
    }

    @NonNull
    public static ItemBookTtsMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookTtsMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_tts_message, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
