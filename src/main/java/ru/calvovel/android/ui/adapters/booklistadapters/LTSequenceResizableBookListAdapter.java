/*
 * Shows the first ten books of a sequence as a horizontal strip of tiles and adds an "all books"
 * footer tile after them when the list holds ten or more items. getItemCount and getItemViewType
 * share the same ten-item cap, so position 10 is a footer only when that cap is reached.
 * onCreateViewHolder inflates a layout for each view type, and onBindViewHolder either builds a
 * book tile from the matching item or sizes and labels the footer. Clicks go to listener objects
 * that are built with this adapter, and the caller's callbacks are stored in the adapter's public
 * fields.
 */
package ru.calvovel.android.ui.adapters.booklistadapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listeners.AllBooksClickListener;
import listeners.BookSequenceItemClickListener;

import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.image.ImageManager;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.ui.adapters.holders.ResizableBookSequenceViewHolder;
import ru.calvovel.android.utils.UiUtils;

public class LTSequenceResizableBookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as it was passed in and is not copied. Positions 0 to 9 index straight into
     * it, so entries past the tenth are never shown.
     */
    public final List<ArtSliderTileItem> items;
    /**
     * Both callbacks come from the caller and are public. The click listeners created in
     * onBindViewHolder receive this adapter itself.
     */
    public final LoadMoreListener loadMoreListener;
    public final RecyclerViewItemClickListener itemClickListener;
    public final ImageManager imageManager;

    /**
     * Constructor
     *
     * @param currentSequenceBooks Current sequence books
     */
    public LTSequenceResizableBookListAdapter(@NonNull List<ArtSliderTileItem> currentSequenceBooks,
                                              @NonNull ImageManager imageManager,
                                              @NonNull RecyclerViewItemClickListener itemClickListener,
                                              @NonNull LoadMoreListener loadMoreListener) {
        items = currentSequenceBooks;
        this.imageManager = imageManager;
        this.loadMoreListener = loadMoreListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Ten or more items give ten book positions plus one footer. For example, 25 items give 11
        // positions: 0 to 9 are books and 10 is the footer. Seven items give seven book positions
        // and no footer, and an empty list shows nothing.
        return items.size() >= 10 ? 11 : items.size();
    }

    // View type 1 is the "all books" footer, 9 is a book item
    @Override
    public int getItemViewType(int position) {
        // Only position 10 of a list with at least ten items is the footer. Every other position,
        // including every position of a shorter list, is a book.
        if (items.size() >= 10 &&
                items.size() >= 10 &&
                position == 10) {
            return 1;
        } else {
            return 9;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResizableBookSequenceViewHolder) {
            final ResizableBookSequenceViewHolder viewHolder = (ResizableBookSequenceViewHolder) holder;
            // A new listener holding this adapter and the bound position is set on each bind, so a
            // recycled view never keeps the position it had before.
            viewHolder.itemView.setOnClickListener(new BookSequenceItemClickListener(this, position));
            viewHolder.build(viewHolder.itemView.getContext(), items.get(position));
        } else if (holder instanceof AllBooksFooterHolder) {
            final AllBooksFooterHolder viewHolder = (AllBooksFooterHolder) holder;
            ImageView allBooksImage = viewHolder.moreBooksImage;
            // Padding is reset and the sizes come from UiUtils.getSideSizeForBookImage. The text
            // below gets the same width and height as the image.
            viewHolder.itemView.setPadding(0, 0, 0, 0);
            allBooksImage.getLayoutParams().width = UiUtils.getSideSizeForBookImage(74f, 1);
            allBooksImage.getLayoutParams().height = UiUtils.getSideSizeForBookImage(100f, 1);
            allBooksImage.setImageResource(R.drawable.btn_more_books_seq);
            allBooksImage.setColorFilter(ExtensionsKt.resolveColorInt(allBooksImage.getContext(),
                    ru.calvovel.android.audio.R.attr.colorContentGray5));
            TextView allBooksText = viewHolder.allBooksText;
            allBooksText.getLayoutParams().width = UiUtils.getSideSizeForBookImage(74f, 1);
            allBooksText.getLayoutParams().height = UiUtils.getSideSizeForBookImage(100f, 1);
            allBooksText.setTextSize(12f);
            allBooksText.setText(LitresApp.getInstance().getResources()
                    .getString(ru.calvovel.android.audio.R.string.book_sequence_all_books));
            allBooksText.setGravity(Gravity.CENTER_VERTICAL);
            // In the footer only the image takes clicks, not the whole item view.
            allBooksImage.setOnClickListener(new AllBooksClickListener(this, 0));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 9:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resizable_book_sequence, parent, false);
                viewHolder = new ResizableBookSequenceViewHolder(v1, imageManager);
                break;
            case 1:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_collection_footer_main, parent, false);
                viewHolder = new AllBooksFooterHolder(v);
                break;
            default:
                // getItemViewType only returns 1 or 9, so reaching this line means the two methods
                // disagree.
                throw new RuntimeException("There is no such type");
        }
        return viewHolder;
    }

    public interface RecyclerViewItemClickListener {
        void itemClicked(View view, ArtSliderTileItem item, int adapterPosition);
    }

    public interface LoadMoreListener {
        void itemClicked(View view);
    }

    public static final class AllBooksFooterHolder extends RecyclerView.ViewHolder {

        public final ImageView moreBooksImage;

        public final TextView allBooksText;

        public AllBooksFooterHolder(View itemView) {
            super(itemView);
            // Replaces the layout params set during inflation with wrap-content in both
            // directions.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            moreBooksImage = itemView.findViewById(R.id.more_books_image);
            allBooksText = itemView.findViewById(R.id.tvBookText);
        }

    }
}
