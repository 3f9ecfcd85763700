/*
 * Wraps the inflated dialog_auto_user_soc_login_on_start layout in an object that holds direct
 * references to its back arrow, its error text and eight MaterialButtons, so callers never repeat
 * the view lookups. Both inflate overloads lead into bind, which searches the view tree for each
 * required id in a fixed order and builds the instance only when every lookup succeeds. A missing
 * view stops construction with a NullPointerException naming the first absent id. A view of
 * another class than declared fails its cast with a ClassCastException.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogAutoUserSocLoginOnStartBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final TextView errorTextMessage;

    @NonNull
    public final MaterialButton fbButton;

    @NonNull
    public final MaterialButton gpButton;

    @NonNull
    public final MaterialButton mlButton;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final MaterialButton sberOnlineButton;

    @NonNull
    public final MaterialButton twButton;

    @NonNull
    public final MaterialButton vkButton;

    @NonNull
    public final MaterialButton yandexButton;

    /**
     * Stores the views exactly as given, with no null checks. Only bind guarantees that every
     * argument was found in the layout, so a direct caller must supply existing views itself.
     */
    public DialogAutoUserSocLoginOnStartBinding(@NonNull CardView rootView, @NonNull ImageView backArrow,
            @NonNull TextView errorTextMessage, @NonNull MaterialButton fbButton,
            @NonNull MaterialButton gpButton, @NonNull MaterialButton mlButton, @NonNull MaterialButton okButton,
            @NonNull MaterialButton sberOnlineButton, @NonNull MaterialButton twButton,
            @NonNull MaterialButton vkButton, @NonNull MaterialButton yandexButton) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.errorTextMessage = errorTextMessage;
        this.fbButton = fbButton;
        this.gpButton = gpButton;
        this.mlButton = mlButton;
        this.okButton = okButton;
        this.sberOnlineButton = sberOnlineButton;
        this.twButton = twButton;
        this.vkButton = vkButton;
        this.yandexButton = yandexButton;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoUserSocLoginOnStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root's layout params from the XML are not
        // resolved against any container. Use the three-argument form when the target container is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoUserSocLoginOnStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout's own CardView
        // root rather than parent. When parent is given, it only supplies layout params, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.dialog_auto_user_soc_login_on_start, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoUserSocLoginOnStartBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Every null lookup breaks to the throw after this block with id still set to that view's
        // id. Control never reaches the throw without a failed lookup, because the block ends in a
        // return.
        missingId: {
            id = R.id.back_arrow;
            ImageView backArrow = (ImageView) rootView.findViewById(id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.error_text_message;
            TextView errorTextMessage = (TextView) rootView.findViewById(id);
            if (errorTextMessage == null) {
                break missingId;
            }

            id = R.id.fb_button;
            MaterialButton fbButton = (MaterialButton) rootView.findViewById(id);
            if (fbButton == null) {
                break missingId;
            }

            id = R.id.gp_button;
            MaterialButton gpButton = (MaterialButton) rootView.findViewById(id);
            if (gpButton == null) {
                break missingId;
            }

            id = R.id.ml_button;
            MaterialButton mlButton = (MaterialButton) rootView.findViewById(id);
            if (mlButton == null) {
                break missingId;
            }

            id = R.id.ok_button;
            MaterialButton okButton = (MaterialButton) rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.sber_online_button;
            MaterialButton sberOnlineButton = (MaterialButton) rootView.findViewById(id);
            if (sberOnlineButton == null) {
                break missingId;
            }

            id = R.id.tw_button;
            MaterialButton twButton = (MaterialButton) rootView.findViewById(id);
            if (twButton == null) {
                break missingId;
            }

            id = R.id.vk_button;
            MaterialButton vkButton = (MaterialButton) rootView.findViewById(id);
            if (vkButton == null) {
                break missingId;
            }

            id = R.id.yandex_button;
            MaterialButton yandexButton = (MaterialButton) rootView.findViewById(id);
            if (yandexButton == null) {
                break missingId;
            }

            // The root cast is the last check. A root that is not a CardView throws
            // ClassCastException even after all ten child lookups succeeded.
            return new DialogAutoUserSocLoginOnStartBinding((CardView) rootView, backArrow, errorTextMessage,
                    fbButton, gpButton, mlButton, okButton, sberOnlineButton, twButton, vkButton,
                    yandexButton);
        }
        // Example: if back_arrow and error_text_message are found but fb_button is not, id holds
        // R.id.fb_button here. getResourceName turns it into its package:id/fb_button form, which
        // ends the exception message, and the later buttons are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
