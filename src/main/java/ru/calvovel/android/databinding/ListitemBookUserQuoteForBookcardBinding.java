/*
 * Binds the listitem_book_user_quote_for_bookcard layout, a quote row with a ConstraintLayout root
 * that holds a MoreTextView for the quote text, quote-mark and share images, a divider, and like
 * and dislike count views. bind looks up all six children by ID and throws naming the first one
 * absent. Unlike the card and shelf bindings, no child field reuses the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.views.MoreTextView;

public final class ListitemBookUserQuoteForBookcardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView auxIvQuotes;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final MoreTextView mtvQuote;

    /**
     * Declared as plain View, so the layout may use any view class under this ID without the
     * binding failing.
     */
    @NonNull
    public final View quoteDivider;

    @NonNull
    public final TextView tvDislikeVotes;

    @NonNull
    public final TextView tvLikeVotes;

    public ListitemBookUserQuoteForBookcardBinding(@NonNull ConstraintLayout root, @NonNull ImageView auxIvQuotes,
            @NonNull ImageView ivShare, @NonNull MoreTextView mtvQuote, @NonNull View quoteDivider,
            @NonNull TextView tvDislikeVotes, @NonNull TextView tvLikeVotes) {
        this.root = root;
        this.auxIvQuotes = auxIvQuotes;
        this.ivShare = ivShare;
        this.mtvQuote = mtvQuote;
        this.quoteDivider = quoteDivider;
        this.tvDislikeVotes = tvDislikeVotes;
        this.tvLikeVotes = tvLikeVotes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListitemBookUserQuoteForBookcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemBookUserQuoteForBookcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attachment happens below. attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.listitem_book_user_quote_for_bookcard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run from aux_iv_quotes to tv_like_votes, and a typed assignment throws
     * ClassCastException if the layout uses another class under that ID. Example: if mtv_quote is
     * missing, aux_iv_quotes and iv_share pass, id holds R.id.mtv_quote, and the message names it.
     */
    @NonNull
    public static ListitemBookUserQuoteForBookcardBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is missing.
        int id;
        missingId: {
            id = R.id.aux_iv_quotes;
            ImageView auxIvQuotes = rootView.findViewById(id);
            if (auxIvQuotes == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.mtv_quote;
            MoreTextView mtvQuote = rootView.findViewById(id);
            if (mtvQuote == null) {
                break missingId;
            }

            id = R.id.quote_divider;
            View quoteDivider = rootView.findViewById(id);
            if (quoteDivider == null) {
                break missingId;
            }

            id = R.id.tv_dislike_votes;
            TextView tvDislikeVotes = rootView.findViewById(id);
            if (tvDislikeVotes == null) {
                break missingId;
            }

            id = R.id.tv_like_votes;
            TextView tvLikeVotes = rootView.findViewById(id);
            if (tvLikeVotes == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here rather than a missing-view
            // error.
            return new ListitemBookUserQuoteForBookcardBinding((ConstraintLayout) rootView, auxIvQuotes, ivShare,
                    mtvQuote, quoteDivider, tvDislikeVotes, tvLikeVotes);
        }
        // The resource name of the first absent ID goes into the message, and no partial binding
        // is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
