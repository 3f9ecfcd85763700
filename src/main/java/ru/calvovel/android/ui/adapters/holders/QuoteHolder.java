/*
 * Binds a quote card with HTML text and like and dislike counters. The constructor wires both
 * counters to click listeners that receive the holder. setup stores the context and quote, sets
 * the share action, renders the text and calls updateVoteButtons. vote sends the vote through
 * LTCatalitClient with a VoteCallback that holds the holder and the vote direction.
 * updateVoteButtons derives icon tints, text colours and spoken descriptions from the quote's vote
 * state.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import lambdas.app.android.ui.adapters.holders.VoteCallback;
import lambdas.app.android.ui.adapters.holders.VoteErrorListener;
import lambdas.app.android.ui.adapters.holders.DislikeClickListener;
import lambdas.app.android.ui.adapters.holders.LikeClickListener;
import lambdas.app.android.ui.adapters.holders.ShareClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.Quote;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.views.MoreTextView;

public class QuoteHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public TextView likeVotesView;
    public TextView dislikeVotesView;
    public View shareView;
    public MoreTextView mQuoteTV;
    public Book mBook;

    public Context context;
    public Quote quote;

    public QuoteHolder(View itemView) {
        super(itemView);
        this.mQuoteTV = itemView.findViewById(R.id.mtv_quote);
        this.likeVotesView = itemView.findViewById(R.id.tv_like_votes);
        this.dislikeVotesView = itemView.findViewById(R.id.tv_dislike_votes);
        this.shareView = itemView.findViewById(R.id.iv_share);

        // The listeners are attached before any quote is bound. vote and updateVoteButtons read
        // quote and context, which only setup sets, so setup must run before a click.
        dislikeVotesView.setOnClickListener(new DislikeClickListener(this));
        likeVotesView.setOnClickListener(new LikeClickListener(this));
    }


    public final void vote(final TextView textView) {
        // The direction comes from an identity check: the like view means a positive vote and any
        // other view a negative one.
        boolean isLike = textView == likeVotesView;
        LTCatalitClient.getInstance().voteQuoteV2(quote.getId(), isLike, new VoteCallback(this, isLike), VoteErrorListener.INSTANCE);
    }

    public final void updateVoteButtons() {
        // Three states result. Not voted leaves both flags false. A positive vote sets only like,
        // and a negative vote sets only dislike.
        boolean dislike = quote.alreadyVoted() && !quote.votedPositive();
        boolean like = quote.alreadyVoted() && quote.votedPositive();
        // Drawables are mutated and wrapped before tinting so the tint applies to this copy only,
        // through DrawableCompat on all API levels.
        Drawable likeDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.up_green_like_icon_left).mutate());
        Drawable dislikeDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.down_red_dislike_icon_right).mutate());
        @ColorInt int disabled = ContextCompat.getColor(context, R.color.disabled_state_vote_button);
        @ColorInt int init = ContextCompat.getColor(context, R.color.init_state_vote_button);
        @ColorInt int likeColor = ContextCompat.getColor(context, R.color.india_green);
        @ColorInt int dislikeColor = ContextCompat.getColor(context, R.color.lust);

        // For example, after a positive vote the like button gets the green tint and the dislike
        // button the disabled colour. With no vote, both get the initial colour.
        @ColorInt int likeDrawableTint = like ? likeColor : dislike ? disabled : init;
        @ColorInt int dislikeDrawableTint = dislike ? dislikeColor : like ? disabled : init;

        likeVotesView.setCompoundDrawablesRelativeWithIntrinsicBounds(likeDrawable, null, null, null);
        dislikeVotesView.setCompoundDrawablesRelativeWithIntrinsicBounds(dislikeDrawable, null, null, null);

        // When the opposite button is active, this one is described with the inactive string,
        // which still carries its own count.
        dislikeVotesView.setContentDescription(like ? context.getString(R.string.unactive_like_layout_content_description, quote.getBadVotes()) : context.getString(R.string.dislike_layout_content_description, quote.getBadVotes()));
        likeVotesView.setContentDescription(dislike ? context.getString(R.string.unactive_like_layout_content_description, quote.getGoodVotes()) : context.getString(R.string.like_layout_content_description, quote.getGoodVotes()));


        // Tinting happens after the drawables are placed on the views. Because the views hold
        // these same objects, the tint shows, and invalidateSelf asks for a redraw.
        DrawableCompat.setTint(likeDrawable, likeDrawableTint);
        DrawableCompat.setTint(dislikeDrawable, dislikeDrawableTint);

        likeDrawable.invalidateSelf();
        dislikeDrawable.invalidateSelf();

        // Text colour follows the icon tint so each count matches its icon.
        likeVotesView.setTextColor(likeDrawableTint);
        dislikeVotesView.setTextColor(dislikeDrawableTint);

        likeVotesView.setText(String.valueOf(quote.getGoodVotes()));
        dislikeVotesView.setText(String.valueOf(quote.getBadVotes()));
    }

    public void setup(Context context, Quote quote) {
        // Binding without a watcher leaves the text view's toggle watcher untouched.
        setup(context, quote, null);
    }

    public void setup(Context context, Quote quote, MoreTextView.Watcher watcher) {
        this.context = context;
        this.quote = quote;
        // findViewById returns null when the layout has no share view, so the share action is
        // optional per layout.
        if (shareView != null) {
            shareView.setOnClickListener(new ShareClickListener(quote, context));
        }
        if (quote.getText() != null) {
            // Before API level N only the one-argument fromHtml exists; newer levels use the
            // legacy mode flag.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mQuoteTV.setText(Html.fromHtml(quote.getText()));
            } else {
                mQuoteTV.setText(Html.fromHtml(quote.getText(), Html.FROM_HTML_MODE_LEGACY));
            }
            if (watcher != null) {
                mQuoteTV.setToggleWatcher(watcher);
            }
        } else {
            // A quote with no text clears the view so a reused holder does not show the previous
            // quote.
            mQuoteTV.setText("");
        }
        // The vote buttons are refreshed on every bind, so a reused holder shows the new quote's
        // counts and state.
        updateVoteButtons();
    }
}
