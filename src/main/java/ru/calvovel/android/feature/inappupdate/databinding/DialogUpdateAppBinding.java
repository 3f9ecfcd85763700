/*
 * Binds the dialog_update_app layout into one object with a field per view: a CardView root, two
 * text views and two MaterialButtons. Both inflate overloads end in bind. Bind looks each child up
 * by id in a fixed order and throws if any is absent, so a built binding never holds a null view.
 */
package ru.calvovel.android.feature.inappupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.feature.inappupdate.R;

public final class DialogUpdateAppBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton remindLater;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialButton update;

    /**
     * Parameters run description, title, root, remind-later, update, which is not the field order;
     * bind passes its values in this parameter order.
     */
    public DialogUpdateAppBinding(@NonNull final TextView descriptionText, @NonNull final TextView titleText,
                                  @NonNull final CardView rootView, @NonNull final MaterialButton remindLater,
                                  @NonNull final MaterialButton update) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.remindLater = remindLater;
        this.titleText = titleText;
        this.update = update;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching keeps the parent for layout parameters while returning the
        // card itself rather than the parent.
        final View root = inflater.inflate(R.layout.dialog_update_app, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it names exactly the
        // view that was missing.
        int id;
        TextView descriptionText;
        TextView titleText;

        // Each failed lookup breaks out of this labelled block; only when all four views are found
        // does the return inside it run.
        missingId: {
            id = R.id.description_text;
            descriptionText = ViewBindings.findChildViewById(rootView, id);

            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.remind_later;
            final MaterialButton remindLater = ViewBindings.findChildViewById(rootView, id);

            if (remindLater == null) {
                break missingId;
            }

            id = R.id.title_text;
            titleText = ViewBindings.findChildViewById(rootView, id);

            if (titleText == null) {
                break missingId;
            }

            id = R.id.update;
            final MaterialButton update = ViewBindings.findChildViewById(rootView, id);

            if (update == null) {
                break missingId;
            }

            // The root is cast to CardView here, so a layout whose root is another type fails with
            // a ClassCastException.
            return new DialogUpdateAppBinding(descriptionText, titleText, (CardView) rootView, remindLater, update);
        }

        // Reached only through a break. For example, if remind_later is absent, id still holds
        // R.id.remind_later and its resource name goes into the message.
        final String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
