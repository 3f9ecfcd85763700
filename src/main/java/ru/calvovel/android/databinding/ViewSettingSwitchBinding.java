/*
 * Binds the view_setting_switch layout, a LinearLayout root with a SwitchCompat, a TextView, a
 * RelativeLayout and a plain View, to public final fields. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand it to bind, which finds the four
 * views by id and throws on the first missing one.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewSettingSwitchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat settingSwitchState;

    @NonNull
    public final TextView settingSwitchText;

    @NonNull
    public final RelativeLayout viewBackground;

    /**
     * Declared as plain View, so bind accepts any view class under id view_bottom_line.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Assigns the given views directly; building a binding this way skips the id checks bind
     * performs.
     */
    public ViewSettingSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat settingSwitchState, @NonNull TextView settingSwitchText,
            @NonNull RelativeLayout viewBackground, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.settingSwitchState = settingSwitchState;
        this.settingSwitchText = settingSwitchText;
        this.viewBackground = viewBackground;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned View as this layout's root while letting parent, when
        // not null, shape its layout params.
        View root = inflater.inflate(R.layout.view_setting_switch, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingSwitchBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        // The four lookups run in field order; if setting_switch_state is found and
        // setting_switch_text is not, the block exits with id equal to setting_switch_text's id
        // and the last two lookups never run.
        missingId: {
            id = R.id.setting_switch_state;
            SwitchCompat settingSwitchState = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitchState == null) {
                break missingId;
            }

            id = R.id.setting_switch_text;
            TextView settingSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitchText == null) {
                break missingId;
            }

            id = R.id.view_background;
            RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            return new ViewSettingSwitchBinding((LinearLayout) rootView, settingSwitchState,
                    settingSwitchText, viewBackground, viewBottomLine);
        }
        // Reached only after a break; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
