/*
 * Binds the view_guide_message layout's button, image view and three text views to fields under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, so the same lookup rules apply
 * whether the layout is freshly inflated or supplied by the caller. The one-argument inflate
 * returns a detached view that the caller has to add to a hierarchy itself.
 */
package ru.calvovel.android.customview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customview.R;

public final class ViewGuideMessageBinding implements ViewBinding {

    @NonNull
    public final Button btnGuideMessage;

    @NonNull
    public final ImageView ivCloseOnboarding;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGuideMessageContent;

    @NonNull
    public final TextView tvGuideMessageSteps;

    @NonNull
    public final TextView tvGuideMessageTitle;

    /**
     * Stores the views exactly as given and checks nothing; bind is the path that guarantees every
     * one was found under the same root.
     */
    public ViewGuideMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGuideMessage, @NonNull ImageView ivCloseOnboarding, @NonNull TextView tvGuideMessageContent, @NonNull TextView tvGuideMessageSteps, @NonNull TextView tvGuideMessageTitle) {
        this.rootView = rootView;
        this.btnGuideMessage = btnGuideMessage;
        this.ivCloseOnboarding = ivCloseOnboarding;
        this.tvGuideMessageContent = tvGuideMessageContent;
        this.tvGuideMessageSteps = tvGuideMessageSteps;
        this.tvGuideMessageTitle = tvGuideMessageTitle;
    }

    @NonNull
    public static ViewGuideMessageBinding bind(@NonNull View view) {
        // Lookups run in this order: button, close image, content, steps, title. The chain stops
        // at the first miss, and resId always holds the id of the last lookup attempted, which the
        // thrown message reports through getResourceName.
        int resId = R.IdRes2.btnGuideMessage;
        Button button = (Button) ViewBindings.findChildViewById(view, resId);
        if (button != null) {
            resId = R.IdRes2.ivCloseOnboarding;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, resId);
            if (imageView != null) {
                resId = R.IdRes2.tvGuideMessageContent;
                TextView tvGuideMessageContent = (TextView) ViewBindings.findChildViewById(view, resId);
                if (tvGuideMessageContent != null) {
                    resId = R.IdRes2.tvGuideMessageSteps;
                    TextView tvGuideMessageSteps = (TextView) ViewBindings.findChildViewById(view, resId);
                    if (tvGuideMessageSteps != null) {
                        resId = R.IdRes2.tvGuideMessageTitle;
                        TextView tvGuideMessageTitle = (TextView) ViewBindings.findChildViewById(view, resId);
                        if (tvGuideMessageTitle != null) {
                            // Reached only when all five children are found; this cast requires
                            // view to be a ConstraintLayout.
                            return new ViewGuideMessageBinding((ConstraintLayout) view, button, imageView, tvGuideMessageContent, tvGuideMessageSteps, tvGuideMessageTitle);
                        }
                    }
                }
            }
        }
        // Missing children surface as NullPointerException. For example, a layout without
        // tvGuideMessageSteps fails right after content is found, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static ViewGuideMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewGuideMessageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root, which
        // bind expects. Attaching happens afterwards through addView when requested, which
        // requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.view_guide_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
