package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

/**
 * A view binding class for the layout R.layout.view_selection_change_color.
 */
public final class ViewSelectionChangeColorBinding implements ViewBinding {
    /**
     * Holds the same ConstraintLayout as clSelectionChangeColorRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final ConstraintLayout clSelectionChangeColorRoot;

    /**
     * A view binding field for the R.id.iv_check_mark_reader_selection_popup
     * view in the layout.
     */
    @NonNull
    public final ImageView ivCheckMarkReaderSelectionPopup;

    /**
     * A view binding field for the R.id.tv_save_selection_reader
     * view in the layout.
     */
    @NonNull
    public final TextView tvSaveSelectionReader;

    /**
     * A view binding field for the R.id.v_blue_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vBlueSelectionColor;

    /**
     * A view binding field for the R.id.v_gray_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vGraySelectionColor;

    /**
     * A view binding field for the R.id.v_green_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vGreenSelectionColor;

    /**
     * A view binding field for the R.id.v_overlay_reader_selection_color_end
     * view in the layout.
     */
    @NonNull
    public final View vOverlayReaderSelectionColorEnd;

    /**
     * A view binding field for the R.id.v_overlay_reader_selection_color_start
     * view in the layout.
     */
    @NonNull
    public final View vOverlayReaderSelectionColorStart;

    /**
     * A view binding field for the R.id.v_peach_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vPeachSelectionColor;

    /**
     * A view binding field for the R.id.v_purple_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vPurpleSelectionColor;

    /**
     * A view binding field for the R.id.v_red_selection_color
     * view in the layout.
     */
    @NonNull
    public final FrameLayout vRedSelectionColor;

    /**
     * A view binding field for the R.id.v_save_selection_reader
     * view in the layout.
     */
    @NonNull
    public final View vSaveSelectionReader;

    /**
     * A view binding field for the R.id.v_underlay_reader_selection_color
     * view in the layout.
     */
    @NonNull
    public final View vUnderlayReaderSelectionColor;

    /**
     * Parameters follow field order after root. Six are FrameLayouts and four are plain Views, so
     * swapping two of the same type compiles silently and binds the wrong view.
     */
    public ViewSelectionChangeColorBinding(@NonNull final ConstraintLayout root,
    @NonNull final ConstraintLayout clSelectionChangeColorRoot,
    @NonNull final ImageView ivCheckMarkReaderSelectionPopup,
    @NonNull final TextView tvSaveSelectionReader, @NonNull final FrameLayout vBlueSelectionColor,
    @NonNull final FrameLayout vGraySelectionColor,
    @NonNull final FrameLayout vGreenSelectionColor,
    @NonNull final View vOverlayReaderSelectionColorEnd,
    @NonNull final View vOverlayReaderSelectionColorStart,
    @NonNull final FrameLayout vPeachSelectionColor,
    @NonNull final FrameLayout vPurpleSelectionColor,
    @NonNull final FrameLayout vRedSelectionColor, @NonNull final View vSaveSelectionReader,
    @NonNull final View vUnderlayReaderSelectionColor) {
        this.root = root;
        this.clSelectionChangeColorRoot = clSelectionChangeColorRoot;
        this.ivCheckMarkReaderSelectionPopup = ivCheckMarkReaderSelectionPopup;
        this.tvSaveSelectionReader = tvSaveSelectionReader;
        this.vBlueSelectionColor = vBlueSelectionColor;
        this.vGraySelectionColor = vGraySelectionColor;
        this.vGreenSelectionColor = vGreenSelectionColor;
        this.vOverlayReaderSelectionColorEnd = vOverlayReaderSelectionColorEnd;
        this.vOverlayReaderSelectionColorStart = vOverlayReaderSelectionColorStart;
        this.vPeachSelectionColor = vPeachSelectionColor;
        this.vPurpleSelectionColor = vPurpleSelectionColor;
        this.vRedSelectionColor = vRedSelectionColor;
        this.vSaveSelectionReader = vSaveSelectionReader;
        this.vUnderlayReaderSelectionColor = vUnderlayReaderSelectionColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the layout without attaching it, optionally adds the inflated root to
     * {@code parent}, and binds its views.
     *
     * <p>Values from the attributes of {@code parent} are used to configure the root View of the
     * inflated layout.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @param parent the parent to optionally attach the inflated hierarchy to
     * @param attachToParent whether to add the inflated hierarchy to the parent
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewSelectionChangeColorBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent, which bind needs.
        // Parent only supplies layout params.
        final View root = inflater.inflate(R.layout.view_selection_change_color, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates and binds the layout without a parent.
     *
     * @param inflater the LayoutInflater used to inflate the layout
     * @return a view binding class matching the inflated view hierarchy
     */
    @NonNull
    public static ViewSelectionChangeColorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewSelectionChangeColorBinding bind(@NonNull final View rootView) {
        // The cast runs first. A root that is not a ConstraintLayout fails with ClassCastException
        // before any id is looked up.
        final ConstraintLayout clSelectionChangeColorRoot = (ConstraintLayout) rootView;

        // Ids are checked in field order, and the first missing one ends binding. With every view
        // present, thirteen lookups succeed and the binding holds the root plus twelve child
        // views.
        final ImageView ivCheckMarkReaderSelectionPopup = rootView.findViewById(R.id.iv_check_mark_reader_selection_popup);
        if (ivCheckMarkReaderSelectionPopup == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.iv_check_mark_reader_selection_popup);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView tvSaveSelectionReader = rootView.findViewById(R.id.tv_save_selection_reader);
        if (tvSaveSelectionReader == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_save_selection_reader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The five color swatches must be FrameLayouts. A view with one of these ids but another
        // class fails with ClassCastException at assignment.
        final FrameLayout vBlueSelectionColor = rootView.findViewById(R.id.v_blue_selection_color);
        if (vBlueSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_blue_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final FrameLayout vGraySelectionColor = rootView.findViewById(R.id.v_gray_selection_color);
        if (vGraySelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_gray_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final FrameLayout vGreenSelectionColor = rootView.findViewById(R.id.v_green_selection_color);
        if (vGreenSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_green_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Declared as plain View, so any widget type is accepted for this id. Only its absence is
        // an error.
        final View vOverlayReaderSelectionColorEnd = rootView.findViewById(R.id.v_overlay_reader_selection_color_end);
        if (vOverlayReaderSelectionColorEnd == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_overlay_reader_selection_color_end);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final View vOverlayReaderSelectionColorStart = rootView.findViewById(R.id.v_overlay_reader_selection_color_start);
        if (vOverlayReaderSelectionColorStart == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_overlay_reader_selection_color_start);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final FrameLayout vPeachSelectionColor = rootView.findViewById(R.id.v_peach_selection_color);
        if (vPeachSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_peach_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final FrameLayout vPurpleSelectionColor = rootView.findViewById(R.id.v_purple_selection_color);
        if (vPurpleSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_purple_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final FrameLayout vRedSelectionColor = rootView.findViewById(R.id.v_red_selection_color);
        if (vRedSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_red_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // vSaveSelectionReader is a plain View, separate from the tvSaveSelectionReader TextView.
        // Both ids are required.
        final View vSaveSelectionReader = rootView.findViewById(R.id.v_save_selection_reader);
        if (vSaveSelectionReader == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_save_selection_reader);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final View vUnderlayReaderSelectionColor = rootView.findViewById(R.id.v_underlay_reader_selection_color);
        if (vUnderlayReaderSelectionColor == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.v_underlay_reader_selection_color);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed as both root and clSelectionChangeColorRoot, so the two fields always
        // hold one object.
        return new ViewSelectionChangeColorBinding((ConstraintLayout) rootView,
                clSelectionChangeColorRoot, ivCheckMarkReaderSelectionPopup, tvSaveSelectionReader,
                vBlueSelectionColor, vGraySelectionColor, vGreenSelectionColor,
                vOverlayReaderSelectionColorEnd, vOverlayReaderSelectionColorStart,
                vPeachSelectionColor, vPurpleSelectionColor, vRedSelectionColor,
                vSaveSelectionReader, vUnderlayReaderSelectionColor);
    }
}
