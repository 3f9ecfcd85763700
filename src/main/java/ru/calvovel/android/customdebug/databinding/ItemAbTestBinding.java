/*
 * Inflates or wraps the item_ab_test layout and keeps typed references to its root
 * LinearLayoutCompat, an EditText, a SwitchCompat and a divider view. Both inflate overloads end
 * in bind, which looks up each child by id. bind either returns a binding with every view filled
 * in or throws an exception naming the first id it could not find, so a binding it returns never
 * holds a null view.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class ItemAbTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final EditText abEditValue;

    @NonNull
    public final SwitchCompat abSwitch;

    @NonNull
    public final View divider;

    public ItemAbTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText abEditValue,
                             @NonNull SwitchCompat abSwitch, @NonNull View divider) {
        this.rootView = rootView;
        this.abEditValue = abEditValue;
        this.abSwitch = abSwitch;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAbTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAbTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // parameters, while the actual add happens separately below.
        View root = inflater.inflate(R.layout.item_ab_test, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAbTestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order abEditValue, abSwitch, divider, so if both abSwitch and divider
        // are absent, the message names abSwitch.
        missingId: {
            id = R.id.abEditValue;
            EditText abEditValue = ViewBindings.findChildViewById(rootView, id);
            if (abEditValue == null) {
                break missingId;
            }

            id = R.id.abSwitch;
            SwitchCompat abSwitch = ViewBindings.findChildViewById(rootView, id);
            if (abSwitch == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root
            // type fails with a ClassCastException rather than the missing-view error.
            return new ItemAbTestBinding((LinearLayoutCompat) rootView, abEditValue, abSwitch, divider);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
