/*
 * Holds typed references to the views of the dialog_auto_reg_reader layout, so callers avoid
 * repeated lookups. inflate builds the view hierarchy from that layout and hands it to bind. bind,
 * which can also take a hierarchy inflated elsewhere, finds each required child by its ID and
 * passes them all to the constructor. If any required child is absent, bind throws instead of
 * returning a partly filled binding, so every field of a bound instance is non-null.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.advertising.CloseTimeoutButton;

public final class DialogAutoRegReaderBinding implements ViewBinding {
    /**
     * Top-level CardView of the layout; getRoot returns it, and inflate adds it to a parent.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final CloseTimeoutButton dismissBtn;

    @NonNull
    public final EditText emailSetter;

    @NonNull
    public final TextView errorTextMessage;

    @NonNull
    public final TextView loginError;

    @NonNull
    public final RelativeLayout loginErrorView;

    @NonNull
    public final View loginUnderline;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView tvAutoUserRegTitle;

    /**
     * Stores the given views as they are, with no lookups or checks; the first argument becomes
     * root.
     */
    public DialogAutoRegReaderBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonSave,
            @NonNull CloseTimeoutButton dismissBtn, @NonNull EditText emailSetter,
            @NonNull TextView errorTextMessage, @NonNull TextView loginError,
            @NonNull RelativeLayout loginErrorView, @NonNull View loginUnderline, @NonNull TextView terms,
            @NonNull TextView tvAutoUserRegTitle) {
        this.root = rootView;
        this.buttonSave = buttonSave;
        this.dismissBtn = dismissBtn;
        this.emailSetter = emailSetter;
        this.errorTextMessage = errorTextMessage;
        this.loginError = loginError;
        this.loginErrorView = loginErrorView;
        this.loginUnderline = loginUnderline;
        this.terms = terms;
        this.tvAutoUserRegTitle = tvAutoUserRegTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static DialogAutoRegReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoRegReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies the root's layout
        // params and the root is added by hand below. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_auto_reg_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view is reported when the root is already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static DialogAutoRegReaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // first lookup that returned null.
        int id;
        // Each lookup sets id before searching, and any null result breaks out of the block.
        // Success returns from inside the block, so the code after it runs only for a missing
        // view. For example, if email_setter is absent, button_save and dismiss_btn are found
        // first, id is left as R.id.email_setter, and the message names that resource.
        missingId: {
            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.dismiss_btn;
            CloseTimeoutButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtn == null) {
                break missingId;
            }

            id = R.id.email_setter;
            EditText emailSetter = ViewBindings.findChildViewById(rootView, id);
            if (emailSetter == null) {
                break missingId;
            }

            id = R.id.error_text_message;
            TextView errorTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorTextMessage == null) {
                break missingId;
            }

            id = R.id.login_error;
            TextView loginError = ViewBindings.findChildViewById(rootView, id);
            if (loginError == null) {
                break missingId;
            }

            id = R.id.login_error_view;
            RelativeLayout loginErrorView = ViewBindings.findChildViewById(rootView, id);
            if (loginErrorView == null) {
                break missingId;
            }

            id = R.id.login_underline;
            View loginUnderline = ViewBindings.findChildViewById(rootView, id);
            if (loginUnderline == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.tv_auto_user_reg_title;
            TextView tvAutoUserRegTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoUserRegTitle == null) {
                break missingId;
            }

            // rootView is cast to CardView, so a hierarchy whose root is another view type throws
            // ClassCastException even when every child is present.
            return new DialogAutoRegReaderBinding((CardView) rootView, buttonSave, dismissBtn,
                    emailSetter, errorTextMessage, loginError, loginErrorView, loginUnderline, terms,
                    tvAutoUserRegTitle);
        }
        // Turns the numeric ID into its full resource name for the message; this runs only on the
        // failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
