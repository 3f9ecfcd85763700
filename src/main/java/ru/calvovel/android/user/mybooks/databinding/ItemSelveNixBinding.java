/*
 * Binds the views of the item_read_goal layout into one object of final fields. These are text and
 * image views, two DigitsPerSlashView, a SemiDonutProgressBar, a Barrier, a nested
 * ConstraintLayout and the root. The inflate overloads inflate that layout and hand its root to
 * bind. bind finds all twelve required children by ID, in field order, and either returns a
 * complete holder or throws. A caller may also bind a view it inflated itself, as long as the root
 * is a ConstraintLayout that contains every required ID.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customview.DigitsPerSlashView;
import ru.calvovel.android.customview.SemiDonutProgressBar;
import ru.calvovel.android.user.mybooks.R;

public final class ItemSelveNixBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A Barrier draws nothing, but it is still a required lookup in bind, so removing it from the
     * layout makes binding throw.
     */
    @NonNull
    public final Barrier barierBeforeDigits;

    @NonNull
    public final ConstraintLayout clSelveNixSet;

    @NonNull
    public final DigitsPerSlashView digitsViewPerDay;

    @NonNull
    public final DigitsPerSlashView digitsViewPerYear;

    @NonNull
    public final SemiDonutProgressBar donutProgressBar;

    @NonNull
    public final ImageView ivDailySelveNix;

    @NonNull
    public final ImageView ivEmptySelveNix;

    @NonNull
    public final ImageView ivIconPerYear;

    @NonNull
    public final ImageView ivSelveNixBlockChevron;

    @NonNull
    public final ConstraintLayout selveNixRoot;

    @NonNull
    public final TextView tvBookPerYear;

    @NonNull
    public final TextView tvMinutesPerDay;

    @NonNull
    public final TextView tvSetOrSelveNix;

    /**
     * Stores the references as given without any checks. The non-null guarantees come from bind,
     * so a direct caller must supply real views.
     */
    public ItemSelveNixBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barierBeforeDigits, @NonNull ConstraintLayout clSelveNixSet,
            @NonNull DigitsPerSlashView digitsViewPerDay,
            @NonNull DigitsPerSlashView digitsViewPerYear,
            @NonNull SemiDonutProgressBar donutProgressBar, @NonNull ImageView ivDailySelveNix,
            @NonNull ImageView ivEmptySelveNix, @NonNull ImageView ivIconPerYear,
            @NonNull ImageView ivSelveNixBlockChevron, @NonNull ConstraintLayout selveNixRoot,
            @NonNull TextView tvBookPerYear,
            @NonNull TextView tvMinutesPerDay,
            @NonNull TextView tvSetOrSelveNix) {
        this.rootView = rootView;
        this.barierBeforeDigits = barierBeforeDigits;
        this.clSelveNixSet = clSelveNixSet;
        this.digitsViewPerDay = digitsViewPerDay;
        this.digitsViewPerYear = digitsViewPerYear;
        this.donutProgressBar = donutProgressBar;
        this.ivDailySelveNix = ivDailySelveNix;
        this.ivEmptySelveNix = ivEmptySelveNix;
        this.ivIconPerYear = ivIconPerYear;
        this.ivSelveNixBlockChevron = ivSelveNixBlockChevron;
        this.selveNixRoot = selveNixRoot;
        this.tvBookPerYear = tvBookPerYear;
        this.tvMinutesPerDay = tvMinutesPerDay;
        this.tvSetOrSelveNix = tvSetOrSelveNix;
    }

    /**
     * Returns the root that was inflated or bound; callers of the ViewBinding interface use it as
     * the view to attach or display.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelveNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelveNixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated here is item_read_goal. attachToParent is passed as false so the
        // inflater returns that root, and the optional attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_read_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelveNixBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, and the first null breaks out of
        // missingId, so the exception names that view. For example, if ivIconPerYear is absent,
        // the seven lookups before it succeed and id is R.id.ivIconPerYear. The lookups after it
        // never run.
        int id;
        missingId: {
            id = R.id.barierBeforeDigits;
            Barrier barierBeforeDigits = ViewBindings.findChildViewById(rootView, id);
            if (barierBeforeDigits == null) {
                break missingId;
            }

            id = R.id.clSelveNixSet;
            ConstraintLayout clSelveNixSet = ViewBindings.findChildViewById(rootView, id);
            if (clSelveNixSet == null) {
                break missingId;
            }

            id = R.id.digitsViewPerDay;
            DigitsPerSlashView digitsViewPerDay = ViewBindings.findChildViewById(rootView, id);
            if (digitsViewPerDay == null) {
                break missingId;
            }

            id = R.id.digitsViewPerYear;
            DigitsPerSlashView digitsViewPerYear = ViewBindings.findChildViewById(rootView, id);
            if (digitsViewPerYear == null) {
                break missingId;
            }

            id = R.id.donutProgressBar;
            // findChildViewById is generic, so each result is cast to its variable's declared
            // type. A view with the right ID but a different class fails with ClassCastException,
            // not with the missing-view exception.
            SemiDonutProgressBar donutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (donutProgressBar == null) {
                break missingId;
            }

            id = R.id.ivDailySelveNix;
            ImageView ivDailySelveNix = ViewBindings.findChildViewById(rootView, id);
            if (ivDailySelveNix == null) {
                break missingId;
            }

            id = R.id.ivEmptySelveNix;
            ImageView ivEmptySelveNix = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptySelveNix == null) {
                break missingId;
            }

            id = R.id.ivIconPerYear;
            ImageView ivIconPerYear = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPerYear == null) {
                break missingId;
            }

            id = R.id.ivSelveNixBlockChevron;
            ImageView ivSelveNixBlockChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivSelveNixBlockChevron == null) {
                break missingId;
            }

            // The root is bound as selveNixRoot without a lookup, so it has no null check; a root
            // that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout selveNixRoot = (ConstraintLayout) rootView;

            id = R.id.tvBookPerYear;
            TextView tvBookPerYear = ViewBindings.findChildViewById(rootView, id);
            if (tvBookPerYear == null) {
                break missingId;
            }

            id = R.id.tvMinutesPerDay;
            TextView tvMinutesPerDay = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesPerDay == null) {
                break missingId;
            }

            id = R.id.tvSetOrSelveNix;
            TextView tvSetOrSelveNix = ViewBindings.findChildViewById(rootView, id);
            if (tvSetOrSelveNix == null) {
                break missingId;
            }

            // The same root object is passed twice, as rootView and as selveNixRoot.
            return new ItemSelveNixBinding((ConstraintLayout) rootView, barierBeforeDigits,
                    clSelveNixSet, digitsViewPerDay, digitsViewPerYear,
                    donutProgressBar, ivDailySelveNix, ivEmptySelveNix, ivIconPerYear,
                    ivSelveNixBlockChevron, selveNixRoot, tvBookPerYear,
                    tvMinutesPerDay, tvSetOrSelveNix);
        }
        // Reached only after a break; getResourceName turns the stored ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
