/*
 * Shows a list's books as cover tiles, and when the list holds exactly ten books, adds one footer
 * tile after them that leads to all books. getItemViewType marks book tiles as type 1 and the
 * footer as type 2; onCreateViewHolder inflates a layout for each type, and onBindViewHolder
 * branches on the holder class. Covers load through Glide as bitmaps, with a shimmer running while
 * they load; owned books get a visible label and a half-transparent cover. Taps on a cover go to
 * RecyclerViewItemClickListener and taps on the footer image go to LoadMoreListener, and either
 * listener may be null.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.utils.GlideApp;
import ru.calvovel.android.utils.UiUtils;

public class AuthorSequenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Read on every count and bind; its size decides whether the footer exists.
     */
    public LTBookList bookList;
    public RecyclerViewItemClickListener itemClickListener;
    public LoadMoreListener loadMoreListener;

    public interface RecyclerViewItemClickListener {
        /**
         * Receives the tapped cover view, its book and its adapter position.
         */
        void itemClicked(View view, BookMainInfo book, int position);

    }

    public interface LoadMoreListener {
        /**
         * Receives only the tapped footer image view.
         */
        void itemClicked(View view);
    }

    public AuthorSequenceAdapter(Context context, LTBookList bookList, RecyclerViewItemClickListener itemClickListener, LoadMoreListener loadMoreListener) {
        this.context = context;
        this.bookList = bookList;
        this.itemClickListener = itemClickListener;
        this.loadMoreListener = loadMoreListener;
    }

    // A list of exactly ten books gets an extra footer item for showing all books
    public final boolean isFullPage() {
        // Example: 10 books gives true; 9 or 11 books give false and no footer.
        return this.bookList.size() == 10;
    }

    public BookMainInfo getItem(int position) {
        return this.bookList.bookAtIndex(position);
    }

    @Override
    public int getItemCount() {
        // Example: 10 books give 11 items, with books at positions 0 to 9 and the footer at 10; 7
        // books give 7 items.
        int count = bookList.size();
        if (isFullPage()) count += 1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        if (isFullPage()) {
            // The footer sits at position bookList.size(), just after the last book.
            if (isFullPage() && bookList.size() == position) {

                return 2;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Positions always fall below getItemCount, so the remainder equals the position, e.g. 3 %
        // 11 is 3.
        final int index = position % getItemCount();

        if (vh instanceof SequenceViewHolder) {
            final SequenceViewHolder holder = (SequenceViewHolder) vh;

            // The listener is set again on each bind, so a reused holder reports the book now
            // shown, not an earlier one.
            holder.coverImage.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClicked(v, bookList.bookAtIndex(index), index);
                }
            });

            final boolean isMine = bookList.bookAtIndex(index).isMine();

            Drawable d_taupe = holder.context.getResources().getDrawable(R.drawable.sequence_number_square_taupe);

            holder.rootView.findViewById(R.id.sequence_number).setBackground(d_taupe);

            // The value from 74 becomes the tile width and the one from 100 becomes the height;
            // the footer branch uses the same pair, so both tile kinds match.
            int sideSizeVertical = UiUtils.getSideSizeForBookImage(74, 1.0f);
            int sideSizeHorizontal = UiUtils.getSideSizeForBookImage(100, 1.0f);

            holder.coverLayout.getLayoutParams().width = sideSizeVertical;
            holder.coverLayout.getLayoutParams().height = sideSizeHorizontal;

            // Both branches set the label and alpha, so a reused holder never keeps the previous
            // book's owned look.
            if (isMine) {
                holder.myBookLabel.setVisibility(View.VISIBLE);
                holder.coverImage.setAlpha(0.5f);
            } else {
                holder.myBookLabel.setVisibility(View.INVISIBLE);
                holder.coverImage.setAlpha(1f);
            }

            holder.sequenceNumberView.setVisibility(View.GONE);

            // Loading with the application context ties the Glide request to the application
            // rather than to a screen.
            GlideApp.with(context.getApplicationContext())
                    .asBitmap()
                    .load_8(bookList.bookAtIndex(index).getCoverUrl())
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.coverImage) {
                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            ((ShimmerFrameLayout) holder.shimmerContainer).stopShimmer();
                            super.onLoadCleared(placeholder);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            ((ShimmerFrameLayout) holder.shimmerContainer).startShimmer();
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void setResource(Bitmap resource) {
                            // A null bitmap returns before the shimmer is stopped, so the tile
                            // keeps shimmering.
                            if (resource == null) {
                                return;
                            }
                            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) holder.shimmerContainer;
                            shimmer.stopShimmer();

                            // The loaded bitmap is wrapped in a RoundedBitmapDrawable and set
                            // directly, instead of going through the base target's default
                            // handling.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getApplicationContext().getResources(), resource);
                            holder.coverImage.setImageDrawable(circularBitmapDrawable);
                            // A layout pass is requested after the drawable is replaced.
                            holder.coverImage.requestLayout();
                        }
                    });
        }
        // Footer branch: sizes the image and label like a cover tile and wires the load-more
        // callback.
        if (vh instanceof MoreBooksViewHolder) {
            final MoreBooksViewHolder holder = (MoreBooksViewHolder) vh;

            int sideSizeVertical = UiUtils.getSideSizeForBookImage(74, 1.0f);
            int sideSizeHorizontal = UiUtils.getSideSizeForBookImage(100, 1.0f);
            holder.moreBooksImage.getLayoutParams().width = sideSizeVertical;
            holder.moreBooksImage.getLayoutParams().height = sideSizeHorizontal;
            holder.moreBooksImage.setImageResource(R.drawable.btn_more_books_seq);
            holder.moreBooksLabel.getLayoutParams().width = sideSizeVertical;
            holder.moreBooksLabel.getLayoutParams().height = sideSizeHorizontal;
            // The size is in scaled pixels, which is what TextView.setTextSize(float) uses.
            holder.moreBooksLabel.setTextSize(12);
            holder.moreBooksLabel.setText(LitresApp.getInstance().getResources().getString(R.string.book_sequence_all_books));
            holder.moreBooksLabel.setGravity(Gravity.CENTER_VERTICAL);

            // Only the footer image takes taps; the label has no listener.
            holder.moreBooksImage.setOnClickListener(v -> {
                if (loadMoreListener != null) {
                    loadMoreListener.itemClicked(v);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a book tile and type 2 the footer; any other type returns null.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sequence, parent, false);
            return new SequenceViewHolder(v, context);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_collection_footer_main, parent, false);

            return new MoreBooksViewHolder(v);
        }

        return null;
    }

    /**
     * Caches the tile's subviews so that binding does not look them up again; shimmerContainer is
     * cast to ShimmerFrameLayout when used.
     */
    public static class SequenceViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView sequenceNumberView;
        public Context context;
        public View shimmerContainer;
        public View myBookLabel;
        public View rootView;
        public View coverLayout;

        public SequenceViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.sequence_image);
            sequenceNumberView = itemView.findViewById(R.id.sequence_number);
            shimmerContainer = itemView.findViewById(R.id.shimmer_view_container);
            myBookLabel = itemView.findViewById(R.id.my_book_label);
            coverLayout = itemView.findViewById(R.id.sequence_cover_layout);
        }
    }

    public static class MoreBooksViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreBooksImage;
        public TextView moreBooksLabel;

        public MoreBooksViewHolder(View itemView) {
            super(itemView);
            // Replaces the inflated layout params so that the footer wraps its content in both
            // directions.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            moreBooksImage = itemView.findViewById(R.id.more_books_image);
            moreBooksLabel = itemView.findViewById(ru.calvovel.search.R.id.ivBookImage);
        }
    }
}
