/*
 * Gives typed, final references to the views of the item_card_payment_card_info layout. The
 * inflate overloads build the layout and pass its root to bind. bind performs twenty-two child
 * lookups by id and treats every one as required, so none of these fields can be null once bind
 * has returned. The root must be a LinearLayout, and it is stored twice, as rootView and as
 * userCardInfo. Any failed lookup ends bind at once with a NullPointerException naming the first
 * missing id in lookup order.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.checkout.R;

public final class ItemCardPaymentCardInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * First of three views sharing the cardCvv prefix: the editor, its error TextView and its
     * FrameLayout container. All three are required, so code that shows or hides the error text
     * can rely on each being present.
     */
    @NonNull
    public final EditText cardCvv;

    @NonNull
    public final TextView cardCvvError;

    @NonNull
    public final FrameLayout cardCvvLayout;

    /**
     * Same trio of editor, error TextView and FrameLayout container as the cardCvv fields, bound
     * and checked right after them.
     */
    @NonNull
    public final EditText cardDate;

    @NonNull
    public final TextView cardDateError;

    @NonNull
    public final FrameLayout cardDateLayout;

    @NonNull
    public final TextView cardInfoLabel;

    /**
     * This editor has an error TextView, cardNumberError, but no FrameLayout field of the kind
     * cardCvv and cardDate have. The LinearLayouts around it are bound as separate fields below.
     */
    @NonNull
    public final EditText cardNumber;

    @NonNull
    public final TextView cardNumberError;

    @NonNull
    public final ImageView cardNumberIcon;

    @NonNull
    public final LinearLayout cardNumberIconLayout;

    /**
     * One of three LinearLayouts under the cardNumber prefix, together with cardNumberIconLayout
     * and cardNumberShortLayout. Each is its own required lookup, not derived from the others.
     */
    @NonNull
    public final LinearLayout cardNumberLayout;

    @NonNull
    public final ImageView cardNumberNext;

    @NonNull
    public final TextView cardNumberShort;

    @NonNull
    public final LinearLayout cardNumberShortLayout;

    @NonNull
    public final ImageView cardPaymentSystem;

    /**
     * An editor paired only with an error TextView and no container field, like the userEmail pair
     * further down.
     */
    @NonNull
    public final EditText cardUsername;

    @NonNull
    public final TextView cardUsernameError;

    /**
     * findChildViewById searches below the root and skips the root itself, so this is always a
     * different LinearLayout from userCardInfo.
     */
    @NonNull
    public final LinearLayout newCardLayout;

    /**
     * Typed as AppCompatCheckBox. A view of any other class under the saveCheckBox id fails the
     * cast in bind instead of being bound.
     */
    @NonNull
    public final AppCompatCheckBox saveCheckBox;

    /**
     * Not looked up: bind assigns the root itself, so this always refers to the same LinearLayout
     * as rootView.
     */
    @NonNull
    public final LinearLayout userCardInfo;

    @NonNull
    public final EditText userEmail;

    @NonNull
    public final TextView userEmailError;

    /**
     * Stores the twenty-three references as given without any checks; bind is the path that
     * guarantees they are non-null.
     */
    public ItemCardPaymentCardInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText cardCvv,
                                          @NonNull TextView cardCvvError, @NonNull FrameLayout cardCvvLayout,
                                          @NonNull EditText cardDate, @NonNull TextView cardDateError,
                                          @NonNull FrameLayout cardDateLayout, @NonNull TextView cardInfoLabel,
                                          @NonNull EditText cardNumber, @NonNull TextView cardNumberError,
                                          @NonNull ImageView cardNumberIcon,
                                          @NonNull LinearLayout cardNumberIconLayout,
                                          @NonNull LinearLayout cardNumberLayout, @NonNull ImageView cardNumberNext,
                                          @NonNull TextView cardNumberShort,
                                          @NonNull LinearLayout cardNumberShortLayout,
                                          @NonNull ImageView cardPaymentSystem, @NonNull EditText cardUsername,
                                          @NonNull TextView cardUsernameError, @NonNull LinearLayout newCardLayout,
                                          @NonNull AppCompatCheckBox saveCheckBox,
                                          @NonNull LinearLayout userCardInfo, @NonNull EditText userEmail,
                                          @NonNull TextView userEmailError) {
        this.rootView = rootView;
        this.cardCvv = cardCvv;
        this.cardCvvError = cardCvvError;
        this.cardCvvLayout = cardCvvLayout;
        this.cardDate = cardDate;
        this.cardDateError = cardDateError;
        this.cardDateLayout = cardDateLayout;
        this.cardInfoLabel = cardInfoLabel;
        this.cardNumber = cardNumber;
        this.cardNumberError = cardNumberError;
        this.cardNumberIcon = cardNumberIcon;
        this.cardNumberIconLayout = cardNumberIconLayout;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberNext = cardNumberNext;
        this.cardNumberShort = cardNumberShort;
        this.cardNumberShortLayout = cardNumberShortLayout;
        this.cardPaymentSystem = cardPaymentSystem;
        this.cardUsername = cardUsername;
        this.cardUsernameError = cardUsernameError;
        this.newCardLayout = newCardLayout;
        this.saveCheckBox = saveCheckBox;
        this.userCardInfo = userCardInfo;
        this.userEmail = userEmail;
        this.userEmailError = userEmailError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardPaymentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardPaymentCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so the view returned and bound is always
        // the layout's own root, not the parent.
        android.view.View root = inflater.inflate(R.layout.item_card_payment_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardPaymentCardInfoBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Each lookup sets id first and breaks on null, so after a break id names the first
        // missing view. If both cardDate and userEmail are absent, the message names cardDate,
        // which is the fourth lookup, while userEmail is the twenty-first.
        missingId: {
            id = R.ViewId.cardCvv;
            // findChildViewById is generic, so its result is cast on assignment. A view of another
            // type under this id throws ClassCastException rather than reaching the missing-view
            // message.
            EditText cardCvv = ViewBindings.findChildViewById(rootView, id);
            if (cardCvv == null) {
                break missingId;
            }

            id = R.ViewId.cardCvvError;
            TextView cardCvvError = ViewBindings.findChildViewById(rootView, id);
            if (cardCvvError == null) {
                break missingId;
            }

            id = R.ViewId.cardCvvLayout;
            FrameLayout cardCvvLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardCvvLayout == null) {
                break missingId;
            }

            id = R.ViewId.cardDate;
            EditText cardDate = ViewBindings.findChildViewById(rootView, id);
            if (cardDate == null) {
                break missingId;
            }

            id = R.ViewId.cardDateError;
            TextView cardDateError = ViewBindings.findChildViewById(rootView, id);
            if (cardDateError == null) {
                break missingId;
            }

            id = R.ViewId.cardDateLayout;
            FrameLayout cardDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardDateLayout == null) {
                break missingId;
            }

            id = R.ViewId.cardInfoLabel;
            TextView cardInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoLabel == null) {
                break missingId;
            }

            id = R.ViewId.cardNumber;
            EditText cardNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberError;
            TextView cardNumberError = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberError == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberIcon;
            ImageView cardNumberIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberIcon == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberIconLayout;
            LinearLayout cardNumberIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberIconLayout == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberLayout;
            LinearLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberLayout == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberNext;
            ImageView cardNumberNext = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberNext == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberShort;
            TextView cardNumberShort = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberShort == null) {
                break missingId;
            }

            id = R.ViewId.cardNumberShortLayout;
            LinearLayout cardNumberShortLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberShortLayout == null) {
                break missingId;
            }

            id = R.ViewId.cardPaymentSystem;
            ImageView cardPaymentSystem = ViewBindings.findChildViewById(rootView, id);
            if (cardPaymentSystem == null) {
                break missingId;
            }

            id = R.ViewId.cardUsername;
            EditText cardUsername = ViewBindings.findChildViewById(rootView, id);
            if (cardUsername == null) {
                break missingId;
            }

            id = R.ViewId.cardUsernameError;
            TextView cardUsernameError = ViewBindings.findChildViewById(rootView, id);
            if (cardUsernameError == null) {
                break missingId;
            }

            id = R.ViewId.newCardLayout;
            LinearLayout newCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (newCardLayout == null) {
                break missingId;
            }

            id = R.ViewId.saveCheckBox;
            AppCompatCheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (saveCheckBox == null) {
                break missingId;
            }

            // The root is cast without a check. A root other than a LinearLayout throws
            // ClassCastException here, after twenty lookups have passed and before the last two
            // run.
            LinearLayout userCardInfo = (LinearLayout) rootView;

            id = R.ViewId.userEmail;
            EditText userEmail = ViewBindings.findChildViewById(rootView, id);
            if (userEmail == null) {
                break missingId;
            }

            id = R.ViewId.userEmailError;
            TextView userEmailError = ViewBindings.findChildViewById(rootView, id);
            if (userEmailError == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so rootView and userCardInfo are one
            // object.
            return new ItemCardPaymentCardInfoBinding((LinearLayout) rootView, cardCvv, cardCvvError, cardCvvLayout,
                    cardDate, cardDateError, cardDateLayout, cardInfoLabel, cardNumber, cardNumberError, cardNumberIcon,
                    cardNumberIconLayout, cardNumberLayout, cardNumberNext, cardNumberShort, cardNumberShortLayout,
                    cardPaymentSystem, cardUsername, cardUsernameError, newCardLayout, saveCheckBox, userCardInfo,
                    userEmail, userEmailError);
        }
        // Reached only through a break. getResourceName gives the full package:id/entry name of
        // the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
