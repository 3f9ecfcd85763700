/*
 * Wraps a login dialog layout rooted at a CardView, holding its input fields, buttons, images,
 * error texts, underline views and an inner container. Callers obtain it through inflate, which
 * inflates the layout and delegates to bind, or through bind on an already inflated tree. bind
 * looks up all eleven children in a fixed order and builds the instance only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final, so one instance always refers to the same views.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.advertising.R;

public final class DialogReadAdsFreeMegafonLoginBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton btnSignInMegafonAdsFree;

    @NonNull
    public final EditText etLoginMegafonAdsFree;

    @NonNull
    public final EditText etPasswordMegafonAdsFree;

    @NonNull
    public final ImageView ivCloseLoginAdsFreeMegafon;

    @NonNull
    public final ImageView ivLoginPasswordHideMegafon;

    @NonNull
    public final LinearLayout llMegafonLoginContainer;

    @NonNull
    public final TextView loginError;

    /**
     * Typed as plain View, so a view of any class under this id satisfies bind. The typed fields
     * instead need a view of their declared class.
     */
    @NonNull
    public final View loginUnderline;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final View passwordUnderline;

    @NonNull
    public final TextView tvErrorTextMessageMegafonAdsFree;

    /**
     * Takes all eleven views in the same order bind finds them; no argument is checked here.
     */
    public DialogReadAdsFreeMegafonLoginBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnSignInMegafonAdsFree, @NonNull EditText etLoginMegafonAdsFree,
            @NonNull EditText etPasswordMegafonAdsFree, @NonNull ImageView ivCloseLoginAdsFreeMegafon,
            @NonNull ImageView ivLoginPasswordHideMegafon, @NonNull LinearLayout llMegafonLoginContainer,
            @NonNull TextView loginError, @NonNull View loginUnderline, @NonNull TextView passwordError,
            @NonNull View passwordUnderline, @NonNull TextView tvErrorTextMessageMegafonAdsFree) {
        this.rootView = rootView;
        this.btnSignInMegafonAdsFree = btnSignInMegafonAdsFree;
        this.etLoginMegafonAdsFree = etLoginMegafonAdsFree;
        this.etPasswordMegafonAdsFree = etPasswordMegafonAdsFree;
        this.ivCloseLoginAdsFreeMegafon = ivCloseLoginAdsFreeMegafon;
        this.ivLoginPasswordHideMegafon = ivLoginPasswordHideMegafon;
        this.llMegafonLoginContainer = llMegafonLoginContainer;
        this.loginError = loginError;
        this.loginUnderline = loginUnderline;
        this.passwordError = passwordError;
        this.passwordUnderline = passwordUnderline;
        this.tvErrorTextMessageMegafonAdsFree = tvErrorTextMessageMegafonAdsFree;
    }

    /**
     * Returns the CardView root, not the inner LinearLayout, so this is the view to place when
     * showing the whole dialog.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAdsFreeMegafonLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching even when a parent is given, so the parent only
        // shapes layout params. The addView below does the attaching and throws
        // NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id equal to the lookup that failed, so the throw after this block
        // reports it. Example: if the sign-in button and both edit texts exist but the close image
        // does not, the fourth lookup breaks and the message names the close image's id.
        missingId: {
            id = R.id.btn_sign_in_megafon_ads_free;
            MaterialButton btnSignInMegafonAdsFree = ViewBindings.findChildViewById(rootView, id);
            if (btnSignInMegafonAdsFree == null) {
                break missingId;
            }

            id = R.id.et_login_megafon_ads_free;
            // findChildViewById is generic, so assigning its result to EditText inserts a cast. A
            // view of another class under this id throws ClassCastException instead of reaching
            // the null check.
            EditText etLoginMegafonAdsFree = ViewBindings.findChildViewById(rootView, id);
            if (etLoginMegafonAdsFree == null) {
                break missingId;
            }

            id = R.id.et_password_megafon_ads_free;
            EditText etPasswordMegafonAdsFree = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordMegafonAdsFree == null) {
                break missingId;
            }

            id = R.id.iv_close_login_ads_free_megafon;
            ImageView ivCloseLoginAdsFreeMegafon = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseLoginAdsFreeMegafon == null) {
                break missingId;
            }

            id = R.id.iv_login_password_hide_megafon;
            ImageView ivLoginPasswordHideMegafon = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginPasswordHideMegafon == null) {
                break missingId;
            }

            id = R.id.ll_megafon_login_container;
            LinearLayout llMegafonLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMegafonLoginContainer == null) {
                break missingId;
            }

            id = R.id.login_error;
            TextView loginError = ViewBindings.findChildViewById(rootView, id);
            if (loginError == null) {
                break missingId;
            }

            id = R.id.login_underline;
            View loginUnderline = ViewBindings.findChildViewById(rootView, id);
            if (loginUnderline == null) {
                break missingId;
            }

            id = R.id.password_error;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.password_underline;
            View passwordUnderline = ViewBindings.findChildViewById(rootView, id);
            if (passwordUnderline == null) {
                break missingId;
            }

            id = R.id.tv_error_text_message_megafon_ads_free;
            TextView tvErrorTextMessageMegafonAdsFree = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTextMessageMegafonAdsFree == null) {
                break missingId;
            }

            // The cast to CardView throws ClassCastException if the layout root is another view
            // class.
            return new DialogReadAdsFreeMegafonLoginBinding((CardView) rootView, btnSignInMegafonAdsFree,
                    etLoginMegafonAdsFree, etPasswordMegafonAdsFree, ivCloseLoginAdsFreeMegafon,
                    ivLoginPasswordHideMegafon, llMegafonLoginContainer, loginError, loginUnderline,
                    passwordError, passwordUnderline, tvErrorTextMessageMegafonAdsFree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resolved resource name, e.g. package:id/login_error when the
        // login error text was the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
