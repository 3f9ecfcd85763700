/*
 * Gives typed access to the views of the fragment_deeplink_generator layout: a generate button, an
 * extra-info text field and three text views under a ConstraintLayout root. Either inflate
 * overload builds the view and passes it to bind, which finds the five children by id and throws
 * naming the first one missing. The root is exposed twice, as rootView and as
 * fragmentDeeplinkGeneratorRoot.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class FragmentDeeplinkGeneratorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button buttonGenerateDeeplink;

    @NonNull
    public final EditText editTextDeeplinkExtraInfo;

    /**
     * Same object as rootView: bind passes the one cast root view for both.
     */
    @NonNull
    public final ConstraintLayout fragmentDeeplinkGeneratorRoot;

    @NonNull
    public final TextView textViewChosenDeeplinkType;

    @NonNull
    public final TextView textViewChosenTargetApp;

    @NonNull
    public final TextView textViewGeneratedDeeplink;

    public FragmentDeeplinkGeneratorBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonGenerateDeeplink,
            @NonNull EditText editTextDeeplinkExtraInfo, @NonNull ConstraintLayout fragmentDeeplinkGeneratorRoot,
            @NonNull TextView textViewChosenDeeplinkType, @NonNull TextView textViewChosenTargetApp,
            @NonNull TextView textViewGeneratedDeeplink) {
        this.rootView = rootView;
        this.buttonGenerateDeeplink = buttonGenerateDeeplink;
        this.editTextDeeplinkExtraInfo = editTextDeeplinkExtraInfo;
        this.fragmentDeeplinkGeneratorRoot = fragmentDeeplinkGeneratorRoot;
        this.textViewChosenDeeplinkType = textViewChosenDeeplinkType;
        this.textViewChosenTargetApp = textViewChosenTargetApp;
        this.textViewGeneratedDeeplink = textViewGeneratedDeeplink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentDeeplinkGeneratorBinding bind(@NonNull View view) {
        // id is set to each view's id just before its lookup, so whichever check fails, id already
        // names the view that was not found and the single throw below reports it.
        int id = R.Id.buttonGenerateDeeplink;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.Id.editTextDeeplinkExtraInfo;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                // The root view is cast here, after the first two lookups succeed, and reused for
                // both root parameters of the constructor.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.Id.textViewChosenDeeplinkType;
                TextView chosenDeeplinkType = (TextView) ViewBindings.findChildViewById(view, id);
                if (chosenDeeplinkType != null) {
                    id = R.Id.textViewChosenTargetApp;
                    TextView chosenTargetApp = (TextView) ViewBindings.findChildViewById(view, id);
                    if (chosenTargetApp != null) {
                        id = R.Id.textViewGeneratedDeeplink;
                        TextView generatedDeeplink = (TextView) ViewBindings.findChildViewById(view, id);
                        if (generatedDeeplink != null) {
                            // Built only when all five lookups returned non-null views.
                            return new FragmentDeeplinkGeneratorBinding(constraintLayout, button, editText, constraintLayout, chosenDeeplinkType, chosenTargetApp, generatedDeeplink);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static FragmentDeeplinkGeneratorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentDeeplinkGeneratorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout params, and the view is
        // added to it only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_deeplink_generator, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
