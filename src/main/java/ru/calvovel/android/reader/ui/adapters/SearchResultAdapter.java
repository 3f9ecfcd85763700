/*
 * Lists text search results in a RecyclerView. Each row shows the chapter title, the result
 * snippet with the first match of the search text coloured, and the nearest page number. The
 * adapter holds the list passed to it and refills that same list in setItems. Page numbers come
 * from NearestPageNumberProvider, taps go to PointerNavigator with the result's start pointer, and
 * the book style themes every row.
 */
package ru.calvovel.android.reader.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.generated.ReaderSearchResult;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {
    public final PointerNavigator navigator;
    public final NearestPageNumberProvider pageNumberProvider;
    public final OReaderBookStyle bookStyle;
    public final List<ReaderSearchResult> results;

    public SearchResultAdapter(NearestPageNumberProvider pageNumberProvider,
                               PointerNavigator navigator,
                               List<ReaderSearchResult> results,
                               OReaderBookStyle bookStyle
    ) {
        new ArrayList<>();
        // The caller's list is stored as is, so setItems clears and refills the caller's list, and
        // outside changes to it show up in getItemCount.
        this.results = results;
        this.navigator = navigator;
        this.pageNumberProvider = pageNumberProvider;
        this.bookStyle = bookStyle;
    }

    public ReaderSearchResult getItem(int position) {
        return results.get(position);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Replaces the contents in place: clear runs before addAll, so passing this adapter's own
     * results list would leave it empty.
     */
    public void setItems(List<ReaderSearchResult> searchResults) {
        results.clear();
        results.addAll(searchResults);
        // Rebinds every row, which also re-creates each click listener with its current position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReaderSearchResult result = results.get(position);
        final Context context = holder.itemView.getContext();
        holder.chapterName.setText(result.getChapterTitle());
        String andRoidsUglySensitivityToSpecialCharacters =
                Utils.getReaderTextWithoutEscaping(result.getSearchResult()).toString();
        SpannableString span = new SpannableString(andRoidsUglySensitivityToSpecialCharacters);
        // The match offset is found in the unescaped text, the same text the span covers.
        String lowerCaseResult = andRoidsUglySensitivityToSpecialCharacters.toLowerCase();
        String lowerCaseText = result.getSearchText().toLowerCase();
        // Both sides are lower-cased, so the match ignores case, and only the first occurrence is
        // coloured. For example, the snippet "The Cat sat" with the search "cat" gives a start of
        // 4 and a span from 4 to 7.
        int startPosition = lowerCaseResult.indexOf(lowerCaseText);
        // If the search text does not occur in the unescaped snippet, indexOf gives -1 and the
        // snippet is shown without colour.
        if (startPosition > -1) {
            span.setSpan(new ForegroundColorSpan(ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary)), startPosition,
                    startPosition + result.getSearchText().length(), 0);
        }
        holder.searchText.setText(span);
        int nearestPageNum = pageNumberProvider.getNearestPageNum(result.getOriginalStartPointer());
        // The provider gives a zero-based page index. A value of 0 shows "1", and -1 or any other
        // negative value shows an empty label.
        holder.pageNum.setText(nearestPageNum + 1 >= 1 ? (nearestPageNum + 1) + "" : "");
        // The click looks up the item at the position captured during binding. It depends on rows
        // being rebound after each change, which notifyDataSetChanged in setItems ensures.
        holder.itemView.setOnClickListener(v -> {
            ReaderSearchResult item = getItem(position);
            navigator.navigateToPointer(item.getOriginalStartPointer());
        });
        // The theme is applied after the texts are set, on every bind, because recycled rows may
        // carry styling from an earlier bind.
        Utils.applyTheme(bookStyle, holder.itemView, context);
    }

    @Override
    public SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_item, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Receives the start pointer of the tapped result so the reader can move to it.
     */
    public interface PointerNavigator {
        void navigateToPointer(String pointer);
    }

    /**
     * Maps a text pointer to a zero-based page index. A negative result is shown as no page.
     */
    public interface NearestPageNumberProvider {
        int getNearestPageNum(String pointer);
    }

    /**
     * Looks up the three row text views once, when the holder is created, so binding does not
     * search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView chapterName;
        public final TextView searchText;
        public final TextView pageNum;

        public ViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapter_name);
            searchText = itemView.findViewById(R.id.search_text);
            pageNum = itemView.findViewById(R.id.page_num);
        }
    }
}
