/*
 * Shows a book's chapters and keeps the rows in step with new data through DiffUtil. Each row is
 * built by ChapterViewHolder.build, which receives the chapter, its position, the click listener,
 * the isMineBook flag and the current book, so those two adapter-wide values reach every bound
 * row. setData replaces the chapter list and the book in one call.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.ui.adapters.holders.ChapterViewHolder;
import ru.calvovel.android.ui.fragments.ChapterListFragment;

public class ChaptersRecyclerAdapter extends RecyclerView.Adapter<ChapterViewHolder> {

    public interface OnClickListener {
        void onClick(int position, ServerChapterSource item);
    }

    public static class DiffUtilCallback extends DiffUtil.Callback{

        public final List<ChapterListFragment.TitledServerChapterSource> oldList;
        public final List<ChapterListFragment.TitledServerChapterSource> newList;

        public DiffUtilCallback(List<ChapterListFragment.TitledServerChapterSource> oldList, List<ChapterListFragment.TitledServerChapterSource> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ServerChapterSource oldItem = oldList.get(oldItemPosition);
            ServerChapterSource newItem = newList.get(newItemPosition);

            // Chapters are the same item when getId matches.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ChapterListFragment.TitledServerChapterSource old = oldList.get(oldItemPosition);
            ChapterListFragment.TitledServerChapterSource newArt = newList.get(newItemPosition);

            // A row is rebound when its title, chapter, second, size or the string form of its
            // source differs; both sources must be non-null.
            return TextUtils.equals(old.getTtite(), newArt.getTtite())
                    && old.getChapter() == newArt.getChapter()
                    && old.getSecond() == newArt.getSecond()
                    && old.getSize() == newArt.getSize()
                    && TextUtils.equals(old.getSource().toString(), newArt.getSource().toString());
        }
    }

    public final Context context;
    public final OnClickListener listener;

    /**
     * Held as passed in; setData clears and refills this same list.
     */
    public List<ChapterListFragment.TitledServerChapterSource> chapters;
    /**
     * Changed only by setIsMineBook, which sends no notification, so the new value reaches rows
     * only as they are next bound.
     */
    public boolean isMineBook = false;
    /**
     * May be null; passed unchanged to each ChapterViewHolder.build.
     */
    @Nullable
    public Book book;

    public ChaptersRecyclerAdapter(Context context, List<ChapterListFragment.TitledServerChapterSource> chapters,
                                   OnClickListener itemClickListener, Book book){
        this.chapters = chapters;
        this.context = context;
        this.listener = itemClickListener;
        this.book = book;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public void setData(List<ChapterListFragment.TitledServerChapterSource> items, Book book){
        // The book is set before dispatching, so rows the diff rebinds get the new book; rows the
        // diff leaves unchanged are not rebound and keep the book they were bound with.
        this.book = book;
        List<ChapterListFragment.TitledServerChapterSource> oldList = this.chapters;
        // The diff runs before the list is cleared, since oldList is the same object as chapters.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtilCallback(oldList, items));
        this.chapters.clear();
        this.chapters.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    public void setIsMineBook(boolean isMineBook) {
        this.isMineBook = isMineBook;
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        ChapterListFragment.TitledServerChapterSource art = chapters.get(position);
        holder.build(context, art, position, listener, isMineBook, book);
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_content, parent, false);
        ChapterViewHolder holder = new ChapterViewHolder(view);
        return holder;
    }
}
