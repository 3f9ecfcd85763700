/*
 * Adapter for a book-series strip that shows at most ten books and, once at least ten are present,
 * an eleventh "all books" tile. It ignores the parent's header and footer positions and indexes
 * mBooks by adapter position directly. A book click is wrapped in ItemClickListener with that
 * book's position, and the tile image click in AllBooksClickListener, both given this adapter. The
 * two listener fields hold the callbacks passed to the constructor. The parent is built with
 * showBookInfo false.
 */
package ru.calvovel.android.ui.fragments.booklists;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.SequenceTopArt;
import ru.calvovel.android.ui.adapters.holders.ResizableBookSequenceViewHolder;
import ru.calvovel.android.utils.UiUtils;

public class LTSequenceResizableBookAdapter extends LTMainTabBookAdapter {

    public LoadMoreListener loadMoreListener;
    public RecyclerViewItemClickListener itemClickListener;

    public interface LoadMoreListener {
        public void itemClicked(View view);
    }

    public interface RecyclerViewItemClickListener {
        public void itemClicked(View view, BookMainInfo data, int position);
    }

    /**
     * The constructor replaces the inflated layout params with WRAP_CONTENT in both directions.
     */
    public static class AllBooksFooterViewHolder extends RecyclerView.ViewHolder {
        public ImageView moreBooksImage;
        public TextView allBooksText;

        public AllBooksFooterViewHolder(View itemView) {
            super(itemView);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

            moreBooksImage = itemView.findViewById(R.id.more_books_image);
            allBooksText = itemView.findViewById(R.id.ivBookImage);
        }
    }

    public LTSequenceResizableBookAdapter(List<BookMainInfo> books, String shelfName,
                                          RecyclerViewItemClickListener itemClickListener,
                                          LoadMoreListener loadMoreListener) {
        super(books, shelfName, false);
        this.loadMoreListener = loadMoreListener;
        this.itemClickListener = itemClickListener;
    }

    public final boolean isLoadMoreVisible() {
        // Ten books is the threshold for the "all books" tile.
        return mBooks.size() >= 10;
    }

    @Override
    public int getItemCount() {
        // With 4 books the count is 4. With 10 or 25 books it is 11, so books after the tenth are
        // never shown.
        return isLoadMoreVisible() ? 11 : mBooks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the eleventh position shows the "all books" footer
        return isLoadMoreVisible() && (isLoadMoreVisible() && 10 == position) ? 1 : 9;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new click listener is set on every bind, carrying the current position, which is also
        // the mBooks index.
        if (holder instanceof ResizableBookSequenceViewHolder) {
            ResizableBookSequenceViewHolder bookSequenceViewHolder = (ResizableBookSequenceViewHolder) holder;
            bookSequenceViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
            bookSequenceViewHolder.build(bookSequenceViewHolder.itemView.getContext(), SequenceTopArt.fromBookMainInfo(mBooks.get(position)));
        } else if (holder instanceof AllBooksFooterViewHolder) {
            AllBooksFooterViewHolder allBooksFooterHolder = (AllBooksFooterViewHolder) holder;
            allBooksFooterHolder.itemView.setPadding(0, 0, 0, 0);
            // The tile's image and text are sized from a 74 by 100 base through UiUtils at scale
            // 1.0, and this is set again on every bind.
            allBooksFooterHolder.moreBooksImage.getLayoutParams().width = UiUtils.getSideSizeForBookImage(74, 1.0f);
            allBooksFooterHolder.moreBooksImage.getLayoutParams().height = UiUtils.getSideSizeForBookImage(100, 1.0f);
            allBooksFooterHolder.moreBooksImage.setImageResource(R.drawable.btn_more_books_seq);
            allBooksFooterHolder.allBooksText.getLayoutParams().width = UiUtils.getSideSizeForBookImage(74, 1.0f);
            allBooksFooterHolder.allBooksText.getLayoutParams().height = UiUtils.getSideSizeForBookImage(100, 1.0f);
            allBooksFooterHolder.allBooksText.setTextSize(12);
            allBooksFooterHolder.allBooksText.setText(LitresApp.getInstance().getResources().getString(R.string.book_sequence_all_books));
            allBooksFooterHolder.allBooksText.setGravity(Gravity.CENTER_VERTICAL);
            allBooksFooterHolder.moreBooksImage.setOnClickListener(new AllBooksClickListener(this));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 0 get the tile layout; every other type, including 9, gets a series book
        // holder.
        if (viewType == 1 || viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_collection_footer_main, parent, false);
            return new AllBooksFooterViewHolder(view);
        }
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resizable_book_sequence, parent, false);
        return new ResizableBookSequenceViewHolder(view);
    }
}
