/*
 * Gives typed access to the dialog_choose_content_language layout: a CardView root holding a
 * choose button, a close icon and a LimitedVelocityRecyclerView list. The static inflate methods
 * build the view tree and delegate to bind, which resolves the three ids in turn. bind constructs
 * the binding only when all three exist. An absent id is reported by resource name through a
 * NullPointerException; a view of another class than declared fails its cast instead.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class DialogChooseContentLanguageBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton choosebutton;

    @NonNull
    public final ImageView dialogCloseBtn;

    /**
     * Declared as the project's LimitedVelocityRecyclerView type, so the view with id listView in
     * the layout must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final LimitedVelocityRecyclerView listView;

    public DialogChooseContentLanguageBinding(@NonNull CardView rootView,
            @NonNull MaterialButton choosebutton, @NonNull ImageView dialogCloseBtn,
            @NonNull LimitedVelocityRecyclerView listView) {
        this.rootView = rootView;
        this.choosebutton = choosebutton;
        this.dialogCloseBtn = dialogCloseBtn;
        this.listView = listView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseContentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseContentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the CardView as the returned view. parent, when present, only
        // supplies layout params until addView below attaches the view.
        View root = inflater.inflate(R.layout.dialog_choose_content_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseContentLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.choosebutton;
            MaterialButton choosebutton = (MaterialButton) rootView.findViewById(id);
            if (choosebutton == null) {
                break missingId;
            }

            id = R.id.dialog_close_btn;
            ImageView dialogCloseBtn = (ImageView) rootView.findViewById(id);
            if (dialogCloseBtn == null) {
                break missingId;
            }

            id = R.id.listView;
            LimitedVelocityRecyclerView listView = (LimitedVelocityRecyclerView) rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root is cast to CardView here, so
            // a different root type throws ClassCastException.
            return new DialogChooseContentLanguageBinding((CardView) rootView, choosebutton,
                    dialogCloseBtn, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
