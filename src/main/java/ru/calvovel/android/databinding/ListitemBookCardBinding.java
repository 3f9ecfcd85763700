/*
 * Holds direct references to the views of the listitem_book_card layout, a book card whose root is
 * a CardView. inflate creates the hierarchy and hands it to bind, which looks up each child by ID
 * in a fixed order and either builds the binding or throws, naming the first ID it could not find.
 * The root is stored twice, as root and as cardView, because the card view is the layout root
 * itself. All fields are final and set once in the constructor, so a binding keeps the same view
 * references for its whole life.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * The constructor stores its arguments without checking them. inflate and bind are the paths that
 * confirm each view exists before calling it.
 */
public final class ListitemBookCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView actionsButton;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final RelativeLayout bookRateView;

    @NonNull
    public final RatingBar bookRating;

    @NonNull
    public final TextView bookVotedCount;

    /**
     * Declared as plain View, so any view class under this ID binds, and callers get only View
     * methods without a cast.
     */
    @NonNull
    public final View cancelDownloadButton;

    /**
     * This is the same object as root. bind fills it by casting the root, not by searching for an
     * ID.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView discountImage;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final TextView formatTextView;

    @NonNull
    public final ImageView ivBookImage;

    @NonNull
    public final MaterialButton mainActionButton;

    @NonNull
    public final TextView preorderDateView;

    @NonNull
    public final ImageView preorderLabel;

    @NonNull
    public final TextView preorderPurchasedBook;

    @NonNull
    public final TextView readProgress;

    @NonNull
    public final ProgressBar readProgressBar;

    @NonNull
    public final TextView sequenceNumber;

    public ListitemBookCardBinding(@NonNull CardView root, @NonNull MaterialButton actionButton,
            @NonNull ImageView actionsButton, @NonNull TextView authorName, @NonNull TextView bookName,
            @NonNull RelativeLayout bookRateView, @NonNull RatingBar bookRating, @NonNull TextView bookVotedCount,
            @NonNull View cancelDownloadButton, @NonNull CardView cardView, @NonNull ImageView discountImage,
            @NonNull TextView discountText, @NonNull ProgressBar downloadProgressBar, @NonNull TextView formatTextView,
            @NonNull ImageView ivBookImage, @NonNull MaterialButton mainActionButton,
            @NonNull TextView preorderDateView, @NonNull ImageView preorderLabel,
            @NonNull TextView preorderPurchasedBook, @NonNull TextView readProgress,
            @NonNull ProgressBar readProgressBar, @NonNull TextView sequenceNumber) {
        this.root = root;
        this.actionButton = actionButton;
        this.actionsButton = actionsButton;
        this.authorName = authorName;
        this.bookName = bookName;
        this.bookRateView = bookRateView;
        this.bookRating = bookRating;
        this.bookVotedCount = bookVotedCount;
        this.cancelDownloadButton = cancelDownloadButton;
        this.cardView = cardView;
        this.discountImage = discountImage;
        this.discountText = discountText;
        this.downloadProgressBar = downloadProgressBar;
        this.formatTextView = formatTextView;
        this.ivBookImage = ivBookImage;
        this.mainActionButton = mainActionButton;
        this.preorderDateView = preorderDateView;
        this.preorderLabel = preorderLabel;
        this.preorderPurchasedBook = preorderPurchasedBook;
        this.readProgress = readProgress;
        this.readProgressBar = readProgressBar;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build layout parameters
     * from. The caller must supply them when adding the view.
     */
    @NonNull
    public static ListitemBookCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemBookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create layout parameters of
        // the parent's type while leaving attachment to the next step. attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.listitem_book_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses findViewById, which searches rootView and its descendants. The assignment
     * to a typed local also fails with ClassCastException if the layout declares a different view
     * class under that ID. Example: if the layout lacks bookName, the checks for actionButton,
     * actionsButton and authorName pass, id is left at R.id.bookName, and the exception names that
     * resource.
     */
    @NonNull
    public static ListitemBookCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        // The label lets any failed lookup skip the return and reach the error path, with id still
        // holding the ID just tried. A successful run never leaves the block normally, because it
        // returns.
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionsButton;
            ImageView actionsButton = rootView.findViewById(id);
            if (actionsButton == null) {
                break missingId;
            }

            id = R.id.authorName;
            TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.bookName;
            TextView bookName = rootView.findViewById(id);
            if (bookName == null) {
                break missingId;
            }

            id = R.id.book_rate_view;
            RelativeLayout bookRateView = rootView.findViewById(id);
            if (bookRateView == null) {
                break missingId;
            }

            id = R.id.bookRating;
            RatingBar bookRating = rootView.findViewById(id);
            if (bookRating == null) {
                break missingId;
            }

            id = R.id.bookVotedCount;
            TextView bookVotedCount = rootView.findViewById(id);
            if (bookVotedCount == null) {
                break missingId;
            }

            id = R.id.cancelDownloadButton;
            View cancelDownloadButton = rootView.findViewById(id);
            if (cancelDownloadButton == null) {
                break missingId;
            }

            // No lookup happens here, because the root is the card view. A root of another type
            // throws ClassCastException at this point, before the IDs that follow are checked.
            CardView cardView = (CardView) rootView;

            id = R.id.discount_image;
            ImageView discountImage = rootView.findViewById(id);
            if (discountImage == null) {
                break missingId;
            }

            id = R.id.discountText;
            TextView discountText = rootView.findViewById(id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = rootView.findViewById(id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.formatTextView;
            TextView formatTextView = rootView.findViewById(id);
            if (formatTextView == null) {
                break missingId;
            }

            id = R.id.ivBookImage;
            ImageView ivBookImage = rootView.findViewById(id);
            if (ivBookImage == null) {
                break missingId;
            }

            id = R.id.mainActionButton;
            MaterialButton mainActionButton = rootView.findViewById(id);
            if (mainActionButton == null) {
                break missingId;
            }

            id = R.id.preorder_date_view;
            TextView preorderDateView = rootView.findViewById(id);
            if (preorderDateView == null) {
                break missingId;
            }

            id = R.id.preorder_label;
            ImageView preorderLabel = rootView.findViewById(id);
            if (preorderLabel == null) {
                break missingId;
            }

            id = R.id.preorder_purchased_book;
            TextView preorderPurchasedBook = rootView.findViewById(id);
            if (preorderPurchasedBook == null) {
                break missingId;
            }

            id = R.id.readProgress;
            TextView readProgress = rootView.findViewById(id);
            if (readProgress == null) {
                break missingId;
            }

            id = R.id.readProgressBar;
            ProgressBar readProgressBar = rootView.findViewById(id);
            if (readProgressBar == null) {
                break missingId;
            }

            id = R.id.sequenceNumber;
            TextView sequenceNumber = rootView.findViewById(id);
            if (sequenceNumber == null) {
                break missingId;
            }

            // This is reached only when all twenty lookups returned views. The root is cast again
            // for the root field, so root and cardView refer to the same object.
            return new ListitemBookCardBinding((CardView) rootView, actionButton, actionsButton, authorName, bookName,
                    bookRateView, bookRating, bookVotedCount, cancelDownloadButton, cardView, discountImage,
                    discountText, downloadProgressBar, formatTextView, ivBookImage, mainActionButton, preorderDateView,
                    preorderLabel, preorderPurchasedBook, readProgress, readProgressBar, sequenceNumber);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is treated as a broken layout, and no partly filled binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
