/*
 * Binds one book into a recycler row that has two modes fixed at construction: a detailed mode
 * showing title, authors, rating and vote count next to the cover, and a compact mode showing only
 * the cover in a row 184 dp tall. The constructor looks up every child view once. It also records
 * the vote count's original layout params and gravity, so that build can restore them when a
 * recycled row goes from a large count back to a small one. build must be called on every bind. It
 * stores the context and book, and a null book returns before any view is touched, so the previous
 * contents stay on screen.
 */
package ru.calvovel.android.ui.adapters.holders.mainTab;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;

public class BookViewHolderMainTab extends RecyclerView.ViewHolder {
    /**
     * Set once per holder in the constructor; build reads it on each bind to choose the branch.
     */
    public boolean detailedLayout;
    public View mView;
    public ImageView coverImage;
    public TextView bookName;
    public TextView authorName;
    public View discountImage;
    public RatingBar ratingBar;
    public TextView votedCount;
    public View rateView;
    public BookMainInfo mBook;
    public Context mContext;
    /**
     * Captured before any build call can replace the params; the reference check in build compares
     * against this exact object.
     */
    private ViewGroup.LayoutParams defaultVotedCountParams;
    private int defaultVotedCountGravity;

    public BookViewHolderMainTab(@NonNull View itemView, String query, boolean detailedLayout) {
        super(itemView);
        this.detailedLayout = detailedLayout;
        mView = itemView;
        rateView = (View) itemView.findViewById(R.id.book_rate_view);
        discountImage = (View) itemView.findViewById(R.id.discount_image);
        authorName = (TextView) itemView.findViewById(R.id.authorName);
        bookName = (TextView) itemView.findViewById(R.id.bookName);
        coverImage = (ImageView) itemView.findViewById(R.id.ivBookImage);
        ratingBar = (RatingBar)itemView.findViewById(R.id.bookRating);
        votedCount = (TextView)itemView.findViewById(R.id.bookVotedCount);
        // Must run before the first build, since build may swap in new params and the originals
        // would then be lost.
        defaultVotedCountParams = votedCount.getLayoutParams();
        defaultVotedCountGravity = votedCount.getGravity();
    }

    public void build(Context context, BookMainInfo book) {
        mContext = context;
        mBook = book;

        if (mBook == null) {
            return;
        }
        if (detailedLayout) {
            rateView.setVisibility(View.VISIBLE);
            bookName.setVisibility(View.VISIBLE);
            authorName.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            votedCount.setVisibility(View.VISIBLE);

            bookName.setText(mBook.getTitle());
            // A title with no spaces, such as "Dune", gets one line; "War and Peace" splits into
            // three parts and gets two lines. A null title also gets two.
            if (mBook.getTitle() != null && mBook.getTitle().split(" ").length == 1) {
                bookName.setMaxLines(1);
            } else {
                bookName.setMaxLines(2);
            }

            authorName.setText(BookHelper.getAuthorsWithEtc(book));
            ratingBar.setRating(book.getRating());

            // A negative count shows as 0, the same as zero.
            if (book.getVotesCount() > 0) {
                votedCount.setText(String.format("%d", book.getVotesCount()));
            } else {
                votedCount.setText(String.format("%d", 0));
            }

            // From 1000 votes the count gets its own layout params to the right of the rating bar.
            // Smaller counts get the original params and gravity back, since holders are recycled.
            if (book.getVotesCount() > 999) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                param.setMargins(UiUtils.dpToPx(6), 0, 0, 0);
                param.addRule(RelativeLayout.RIGHT_OF, ratingBar.getId());
                param.setMarginStart(UiUtils.dpToPx(6));
                param.setMarginEnd(0);
                param.addRule(RelativeLayout.END_OF, ratingBar.getId());
                votedCount.setLayoutParams(param);
                votedCount.setGravity(Gravity.CENTER_VERTICAL);
            } else if (votedCount.getLayoutParams() != defaultVotedCountParams) {
                votedCount.setLayoutParams(defaultVotedCountParams);
                votedCount.setGravity(defaultVotedCountGravity);
            }
        } else {
            // In compact mode the cover is the only visible content, so it takes the title as its
            // accessibility description.
            coverImage.setContentDescription(book.getTitle());
            rateView.setVisibility(View.GONE);
            bookName.setVisibility(View.GONE);
            authorName.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            votedCount.setVisibility(View.GONE);
            // Changes the height on the row's existing params object; requestLayout makes the new
            // height take effect.
            mView.getLayoutParams().height = UiUtils.dpToPx(184);
            mView.requestLayout();
        }

        // show discounts only if full price is > than actual price, book is not mine and not read by subscription
        if (mBook.getPrice() < mBook.getBasePrice() && !mBook.isMine() && !SubscriptionHelper.shouldShowReadBySubscription(book)) {
            discountImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the badge keeps its space in the layout.
            discountImage.setVisibility(View.INVISIBLE);
        }

        // Runs in both modes. The cover loads asynchronously into the possibly recycled ImageView,
        // shows the placeholder colour until the image arrives, and is drawn with corner radius 3
        // and margin 0.
        GlideApp.with(context)
                .load(book.getCoverUrl())
                .placeholder(R.color.book_card_view_placeholder)
                .transform(new RoundedCornersTransformation(3, 0))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(coverImage);
    }

    public View getView() {
        return mView;
    }
}
