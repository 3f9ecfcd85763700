/*
 * Binds one cover per book of a sequence, loading each image with Glide and showing the book's
 * number in the sequence when it has one. A tap on a cover goes to the listener with the book and
 * its index.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.utils.GlideApp;

/**
 * <p>
 * Class provides representation for book covers in sequence view.
 */
public class SequenceBookShelvesCoversAdapter extends RecyclerView.Adapter<SequenceBookShelvesCoversAdapter.SequenceBookCoverViewHolder> {

    public final Context context;

    public List<BookMainInfo> books;

    public SequenceBookCoversClickListener clickListener;

    /**
     * Sequence whose numbering is shown on each cover.
     */
    public long sequenceId;

    public SequenceBookShelvesCoversAdapter(Context context, long sequenceId, List<BookMainInfo> books, SequenceBookCoversClickListener sequenceBookListener) {
        this.context = context;
        this.books = books;
        this.sequenceId = sequenceId;
        this.clickListener = sequenceBookListener;
    }

    public BookMainInfo getItem(int position) {
        return books.get(position);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(SequenceBookCoverViewHolder holder, int position) {
        // wrap the adapter position around the book list
        final int infinityPosition = position % books.size();

        // The lambda captures the index computed at bind time.
        holder.cover.setOnClickListener(view -> clickListener.itemClicked(view, books.get(infinityPosition), infinityPosition));

        // Books with no number in this sequence hide the number view entirely, so it takes no
        // space.
        Long number = books.get(infinityPosition).getBook().getNumberInSequence(sequenceId);
        if (number != null) {
            holder.number.setText(String.valueOf(number));
            holder.number.setVisibility(View.VISIBLE);
        } else {
            holder.number.setVisibility(View.GONE);
        }

        holder.cover.setContentDescription(books.get(infinityPosition).getBook().getTitle());

        // Clearing first cancels any load still pending from the holder's previous book, so a
        // recycled view cannot show the wrong cover.
        GlideApp.with(context).clear(holder.cover);
        // Corners are rounded with radius 3 and no margin; the placeholder covers both loading and
        // failure, and DiskCacheStrategy.ALL caches the source and the transformed image.
        GlideApp.with(context).load(books.get(infinityPosition).getCoverUrl())
                .transform(new RoundedCornersTransformation(3, 0))
                .transition(new DrawableTransitionOptions().crossFade())
                .placeholder(R.drawable.book_cover_placeholder)
                .error(R.drawable.book_cover_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.cover);
    }

    @Override
    public SequenceBookCoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shelf_sequence, parent, false);

        return new SequenceBookCoverViewHolder(itemView, context);
    }

    public interface SequenceBookCoversClickListener {
        void itemClicked(View view, BookMainInfo book, int position);
    }

    /**
     * Holds the cover image and sequence number views.
     */
    public static class SequenceBookCoverViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView number;

        public SequenceBookCoverViewHolder(View view, Context context) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.book_cover_image);
            number = (TextView) view.findViewById(R.id.book_number);
            view.findViewById(R.id.book_cover_layout);
        }
    }

}
