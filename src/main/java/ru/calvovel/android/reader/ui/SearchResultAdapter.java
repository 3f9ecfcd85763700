/*
 * Lists search hits in a book: each row shows the chapter title, the snippet with its first
 * case-insensitive match coloured, and a one-based page number. The owner supplies two callbacks:
 * NearestPageNumberProvider turns a hit's start pointer into a page index, and PointerNavigator is
 * called with that pointer when a row is tapped. Each bind also applies the book style to the row
 * through Utils.applyTheme.
 */
package ru.calvovel.android.reader.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.entities.OReaderBookStyle;
import ru.calvovel.android.reader.generated.ReaderSearchResult;
import ru.calvovel.android.reader.utils.Utils;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    public final PointerNavigator pointerNavigator;
    public final NearestPageNumberProvider nearestPageNumberProvider;
    public final OReaderBookStyle bookStyle;
    /**
     * The constructor stores the caller's list itself, and setItems clears and refills that same
     * list, so the caller's list changes too and must be mutable.
     */
    public List<ReaderSearchResult> items = new ArrayList<>();

    public interface PointerNavigator {
        void navigateToPointer(String pointer);
    }

    /**
     * Returns a zero-based page index; any negative result shows an empty page number.
     */
    public interface NearestPageNumberProvider{
        int getNearestPageNum(String pointer);
    }

    public SearchResultAdapter(NearestPageNumberProvider nearestPageNumberProvider, PointerNavigator pointerNavigator,
                               List<ReaderSearchResult> items, OReaderBookStyle bookStyle){
        this.items = items;
        this.pointerNavigator = pointerNavigator;
        this.nearestPageNumberProvider = nearestPageNumberProvider;
        this.bookStyle = bookStyle;

    }

    public ReaderSearchResult getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ReaderSearchResult> items){
        // If the argument is this same list, clear empties it before addAll, and the adapter ends
        // up with no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ReaderSearchResult item = getItem(position);
        Context context = holder.itemView.getContext();

        holder.chapterTitleView.setText(item.getChapterTitle());
        // Matching runs on the converted snippet, so the span offsets fit the text that is
        // actually displayed.
        SpannableString spannableString = new SpannableString(Utils.getReaderTextWithoutEscaping(item.getSearchResult()));
        // Case-insensitive search for the first occurrence only, done on the displayed snippet text. -1
        // means no match, and the snippet is shown without a highlight.
        int begin = spannableString.toString().toLowerCase().indexOf(item.getSearchText().toLowerCase());
        if (begin > -1) {
            // Example: snippet "The Cat sat", search "cat" gives begin 4, so characters 4 to 7,
            // "Cat", get the secondary colour.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSecondary)), begin, begin + item.getSearchText().length(), 0);
        }
        holder.searchTextView.setText(spannableString);
        int pageNum = nearestPageNumberProvider.getNearestPageNum(item.getOriginalStartPointer());
        // Example: a provider result of 0 shows "1"; a result of -1 gives 0, which fails the test,
        // so the field is blank.
        holder.pageNumView.setText(pageNum + 1 >= 1 ? pageNum + 1 + "" : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again when the row is tapped, using the position it was
                // bound at, and its start pointer is handed to the navigator.
                ReaderSearchResult item = getItem(position);
                pointerNavigator.navigateToPointer(item.getOriginalStartPointer());
            }
        });
        // The theme is applied on every bind, so reused rows take the current book style.
        Utils.applyTheme(bookStyle, holder.itemView, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterTitleView;
        public TextView searchTextView;
        public TextView pageNumView;

        /**
         * The three text views are looked up once per inflated row, so binding does not search the
         * view tree.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            chapterTitleView = itemView.findViewById(R.id.chapter_name);
            searchTextView = itemView.findViewById(R.id.search_text);
            pageNumView = itemView.findViewById(R.id.page_num);
        }

    }
}
