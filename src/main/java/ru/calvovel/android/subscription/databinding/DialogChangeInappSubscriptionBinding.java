/*
 * Binds the dialog_change_inapp_subscription layout to typed fields: a LinearLayout root with a
 * close ImageView and a MaterialButton. Both inflate overloads end in bind, which finds each child
 * by id and builds the binding, or throws if one is absent; getRoot hands the root to whoever
 * shows the dialog.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.subscription.R;

public final class DialogChangeInappSubscriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView manageInappClose;

    @NonNull
    public final MaterialButton manageInappOk;

    public DialogChangeInappSubscriptionBinding(@NonNull LinearLayout rootView,
                                                @NonNull ImageView manageInappClose,
                                                @NonNull MaterialButton manageInappOk) {
        this.rootView = rootView;
        this.manageInappClose = manageInappClose;
        this.manageInappOk = manageInappOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeInappSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeInappSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens only through addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_change_inapp_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeInappSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that view's id,
        // so the error names the first missing view in lookup order.
        missingId:
        {
            id = R.id.manageInappClose;
            ImageView manageInappClose = rootView.findViewById(id);
            if (manageInappClose == null) {
                break missingId;
            }

            id = R.id.manageInappOk;
            MaterialButton manageInappOk = rootView.findViewById(id);
            if (manageInappOk == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails this cast.
            return new DialogChangeInappSubscriptionBinding((LinearLayout) rootView, manageInappClose,
                    manageInappOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
