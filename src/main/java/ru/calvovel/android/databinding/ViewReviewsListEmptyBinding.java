package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.SimpleRatingBar;

/**
 * A view binding class for the layout R.layout.view_reviews_list_empty.
 */
public final class ViewReviewsListEmptyBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as emptyView.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * A view binding field for the R.id.btn_write_review
     * view in the layout.
     */
    @NonNull
    public final MaterialButton btnWriteReview;

    /**
     * A view binding field that references the root element of the inflated layout file.
     */
    @NonNull
    public final LinearLayout emptyView;

    /**
     * A view binding field for the R.id.et_review
     * view in the layout.
     */
    @NonNull
    public final TextInputEditText etReview;

    /**
     * A view binding field for the R.id.shelfImage
     * view in the layout.
     */
    @NonNull
    public final ImageView shelfImage;

    /**
     * A view binding field for the R.id.srb_user_rating
     * view in the layout.
     */
    @NonNull
    public final SimpleRatingBar srbUserRating;

    /**
     * A view binding field for the R.id.til_review
     * view in the layout.
     */
    @NonNull
    public final TextInputLayout tilReview;

    /**
     * A view binding field for the R.id.tv_rate_status
     * view in the layout.
     */
    @NonNull
    public final TextView tvRateStatus;

    /**
     * A view binding field for the R.id.tv_review_sent_status
     * view in the layout.
     */
    @NonNull
    public final TextView tvReviewSentStatus;

    /**
     * Every view here is required and non-null. Parameters follow field order after root. The
     * three TextView-based parameters (etReview, tvRateStatus, tvReviewSentStatus) can be swapped
     * without a compile error.
     */
    public ViewReviewsListEmptyBinding(@NonNull final LinearLayout root,
    @NonNull final MaterialButton btnWriteReview, @NonNull final LinearLayout emptyView,
    @NonNull final TextInputEditText etReview, @NonNull final ImageView shelfImage,
    @NonNull final SimpleRatingBar srbUserRating, @NonNull final TextInputLayout tilReview,
    @NonNull final TextView tvRateStatus, @NonNull final TextView tvReviewSentStatus) {
        this.root = root;
        this.btnWriteReview = btnWriteReview;
        this.emptyView = emptyView;
        this.etReview = etReview;
        this.shelfImage = shelfImage;
        this.srbUserRating = srbUserRating;
        this.tilReview = tilReview;
        this.tvRateStatus = tvRateStatus;
        this.tvReviewSentStatus = tvReviewSentStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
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
    public static ViewReviewsListEmptyBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent, which bind requires.
        // Parent only supplies layout params.
        final View root = inflater.inflate(R.layout.view_reviews_list_empty, parent, false);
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
    public static ViewReviewsListEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the layout's views to a given View.
     *
     * @param rootView the root view of the layout
     * @return a view bindings object matching the given view
     */
    @NonNull
    public static ViewReviewsListEmptyBinding bind(@NonNull final View rootView) {
        // Binding stops at the first missing id, checked in this order: btn_write_review,
        // et_review, shelfImage, srb_user_rating, til_review, tv_rate_status,
        // tv_review_sent_status.
        final MaterialButton btnWriteReview = rootView.findViewById(R.id.btn_write_review);
        if (btnWriteReview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.btn_write_review);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the btn_write_review check. A missing button is therefore reported
        // before a wrong root type.
        final LinearLayout emptyView = (LinearLayout) rootView;

        // findViewById casts to the declared type, so a view with this id of another class fails
        // with ClassCastException, not NullPointerException.
        final TextInputEditText etReview = rootView.findViewById(R.id.et_review);
        if (etReview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.et_review);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final ImageView shelfImage = rootView.findViewById(R.id.shelfImage);
        if (shelfImage == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.shelfImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final SimpleRatingBar srbUserRating = rootView.findViewById(R.id.srb_user_rating);
        if (srbUserRating == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.srb_user_rating);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextInputLayout tilReview = rootView.findViewById(R.id.til_review);
        if (tilReview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.til_review);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView tvRateStatus = rootView.findViewById(R.id.tv_rate_status);
        if (tvRateStatus == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_rate_status);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView tvReviewSentStatus = rootView.findViewById(R.id.tv_review_sent_status);
        if (tvReviewSentStatus == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_review_sent_status);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // emptyView is passed as both root and emptyView, so the two fields always refer to one
        // object.
        return new ViewReviewsListEmptyBinding(emptyView, btnWriteReview,
                emptyView, etReview, shelfImage, srbUserRating, tilReview, tvRateStatus,
                tvReviewSentStatus);
    }
}
