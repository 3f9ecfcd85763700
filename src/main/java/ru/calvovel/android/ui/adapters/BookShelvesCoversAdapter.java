/*
 * Fills a horizontal strip with book cover images loaded through Glide and reports cover taps with
 * the book and its index. The book list is kept as passed in, not copied.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.utils.GlideApp;

public class BookShelvesCoversAdapter extends RecyclerView.Adapter<BookShelvesCoversAdapter.CoverViewHolder> {

    public interface BookCoverOnClickListener{
        void itemClicked(View view, BookMainInfo book, int position);
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder{

        public ImageView coverView;

        public CoverViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.cover_image);
        }
    }

    /**
     * Held by reference, so changes made to the caller's list show up when rows are next bound.
     */
    public List<BookMainInfo> books;
    public BookCoverOnClickListener listener;
    public final Context context;

    public BookShelvesCoversAdapter(Context context,
                                    List<BookMainInfo> items,
                                    BookCoverOnClickListener itemClickListener){
        this.context = context;
        this.books = items;
        this.listener = itemClickListener;
    }

    public BookMainInfo getItem(int position) {
        return books.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count is the book count, so an empty list shows no covers.
        return books.size();
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        // Position is reduced modulo the list size and then reassigned, so finalPosition gives the
        // lambda an effectively final copy to capture.
        position = position % books.size();
        int finalPosition = position;
        holder.coverView.setOnClickListener(v -> listener.itemClicked(v, books.get(finalPosition), finalPosition));
        holder.coverView.setContentDescription(books.get(position).getTitle());
        // Alpha and background are reset because the holder may be reused from another cover.
        holder.coverView.setAlpha(1.0f);
        holder.coverView.setBackground(null);

        // Clearing any earlier load on this view first stops a late result for a previous book
        // from landing in a reused holder.
        GlideApp.with(context).clear(holder.coverView);
        // Loads the cover with corners rounded at radius 3 and a cross-fade. The placeholder shows
        // both while loading and on failure. DiskCacheStrategy.ALL caches both the original and
        // the transformed image on disk.
        GlideApp.with(context)
                .load(books.get(position).getCoverUrl())
                .transform(new RoundedCornersTransformation(3, 0))
                .transition(new DrawableTransitionOptions().crossFade())
                .placeholder(R.drawable.book_cover_placeholder)
                .error(R.drawable.book_cover_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.coverView);
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_shelves_cover, parent, false);
        return new CoverViewHolder(itemView);
    }
}
