/*
 * Shows a summary of the user's library: a line with the total book count and a table of up to
 * five genre rows, each with a percentage and a book count. setFavoriteGenres passes the list of
 * all genres and the user's books to getFavoriteGenres. That method counts books by the top-level
 * genre of each book's first genre id, turns the counts into percentages of totalBooks, merges
 * small and surplus genres into an "other" entry, and returns an ordered map. The result is then
 * drawn row by row into the table, replacing any previous rows, and findGenre resolves a genre id
 * against the nested genre tree.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.b_2;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import j.a.b.a_2;
import j.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.booklists.LtMyBookList;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class FavoriteGanresView extends LinearLayout {

    /**
     * Row height and right margin are in dp; the two text sizes are in sp.
     */
    private static final int TABLE_ROW_HEIGHT = 40;
    private static final int PERCENTAGE_TEXT_SIZE = 24;
    private static final int GENRE_TITLE_TEXT_SIZE = 16;
    private static final int TEXT_VIEW_RIGHT_MARGIN = 16;
    /**
     * Set in init from the inflated layout, so init must run before either setter touches them.
     */
    private TextView allBooksTextView;
    private TableLayout tableLayout;
    private Context context;

    public FavoriteGanresView(Context context) {
        this(context, null);
    }

    public FavoriteGanresView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);

    }

    private void init(Context context, AttributeSet attributeSet) {

        int count = 0;
        if (attributeSet != null) {
            count = attributeSet.getAttributeCount();
        }

        LayoutInflater factory = LayoutInflater.from(context);
        // Inflates into this view with attachToRoot true, so the ids looked up below are found
        // under this layout.
        factory.inflate(R.layout.favorite_genres_view, this, true);
        this.context = context;
        allBooksTextView = (TextView) findViewById(R.id.fav_ganre_view_all_books_count);
        tableLayout = (TableLayout) findViewById(R.id.fav_ganre_table_layout);

    }

    public void setCountAllBooks(int totalCount) {

        String allBooksCountText;

        // A count above zero uses the plural resource, with the count as both quantity and format
        // argument; zero or a negative count shows the no-books text.
        if (totalCount > 0) {
            allBooksCountText = context.getResources().getQuantityString(R.plurals.favourite_genre_books_all_count_plural,
                    totalCount,
                    totalCount);
        } else {
            allBooksCountText = context.getString(R.string.favourite_genre_view_no_books);
        }
        allBooksTextView.setText(allBooksCountText);

    }

    public void setFavoriteGenres(final List<Genre> genreList, LtMyBookList libBooks, int totalBooks) {

        // genre statistics are computed off the main thread and shown on the main thread
        e_2.<Map<String, Pair<Integer, Integer>>>a(emitter -> {
            try {
                Map<String, Pair<Integer, Integer>> result = getFavoriteGenres(genreList, libBooks, totalBooks);
                emitter.a_(result);
                emitter.m_();
            } catch (Exception e) {
                emitter.a(e);
            }
        })
                .b(j.h.a_2.c())
                .a(a_2.a())
                .a(favoriteGenres -> {

                    if (context == null) {
                        return;
                    }

                    // Rows from an earlier call are cleared, so repeated calls replace the table
                    // rather than append to it.
                    tableLayout.removeAllViews();

                    int index = 0;
                    int totalPercentage = 0;
                    int size = favoriteGenres.size();
                    for (Map.Entry<String, Pair<Integer, Integer>> e : favoriteGenres.entrySet()) {
                        TableRow row = new TableRow(context);
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(TABLE_ROW_HEIGHT));
                        row.setLayoutParams(layoutParams);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        TextView percentTextView = new TextView(context);
                        // The same layout params, including the right margin, are shared by both
                        // text views of the row.
                        TableRow.LayoutParams textParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                        textParams.setMargins(0, 0, UiUtils.dpToPx(TEXT_VIEW_RIGHT_MARGIN), 0);
                        percentTextView.setLayoutParams(textParams);
                        percentTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        percentTextView.setTextColor(b_2.c(context, R.color.white));
                        percentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, PERCENTAGE_TEXT_SIZE);
                        percentTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_medium.ttf"));

                        TextView genreTextView = new TextView(context);
                        genreTextView.setLayoutParams(textParams);
                        genreTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        genreTextView.setTextColor(b_2.c(context, R.color.white));
                        genreTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, GENRE_TITLE_TEXT_SIZE);
                        genreTextView.setSingleLine();
                        genreTextView.setMaxLines(1);
                        genreTextView.setEllipsize(TextUtils.TruncateAt.END);
                        int percent;
                        // Every row but the last shows its floored percentage and adds it to a
                        // running sum; the last row shows 100 minus that sum, so the column totals
                        // 100. With three genres at 33.3% each, the floors give 33 and 33, and the
                        // last row shows 34.
                        if (index < size - 1) {
                            percent = e.getValue().first;
                            totalPercentage += e.getValue().first;
                        } else {
                            percent = 100 - totalPercentage;
                        }
                        percentTextView.setText(String.valueOf(percent) + "%");
                        // The label is the capitalized genre name followed by its book count in
                        // parentheses.
                        genreTextView.setText(Utils.capitalizeFirst(e.getKey()) + " (" + String.valueOf(e.getValue().second) + ")");
                        // The percentage goes in column 0 and the genre name in column 1.
                        row.addView(percentTextView, 0);
                        row.addView(genreTextView, 1);

                        tableLayout.addView(row, index);
                        index++;
                    }
                }, Crashlytics::logException);

    }

    private Map<String, Pair<Integer, Integer>> getFavoriteGenres(List<Genre> genreList, LtMyBookList libBooks, int totalBooks) {

        // Sorted by book count, highest first, on a copy so the caller's list keeps its order;
        // this order decides which top-level genre findGenre checks first.
        List<Genre> allGenres = new ArrayList<>(genreList);
        Collections.sort(allGenres, (g1, g2) -> {
            Integer f1 = g1.getBookCount();
            Integer f2 = g2.getBookCount();
            return f2.compareTo(f1);
        });
        Map<String, Integer> favoriteGenres = new HashMap<>();
        for (int i = 0; i < libBooks.size(); i++) {
            // Only the first genre id of each book is used.
            String genresList[] = libBooks.getDescriptorAtIndex(i).getGenresIdsList();
            // Books with no genre ids count toward the "other" entry.
            if (genresList.length <= 0) {
                if (favoriteGenres.containsKey(context.getString(R.string.favourite_genre_other_title))) {
                    favoriteGenres.put(context.getString(R.string.favourite_genre_other_title), favoriteGenres.get(context.getString(R.string.favourite_genre_other_title)) + 1);
                } else {
                    favoriteGenres.put(context.getString(R.string.favourite_genre_other_title), 1);
                }
            } else {
                // The id string is parsed as a long, and a book whose genre is not found in the
                // tree is left out of every count.
                String bookGenre = findGenre(allGenres, Long.parseLong(genresList[0]));
                if (bookGenre != null) {
                    if (favoriteGenres.containsKey(bookGenre)) {
                        favoriteGenres.put(bookGenre, favoriteGenres.get(bookGenre) + 1);
                    } else {
                        favoriteGenres.put(bookGenre, 1);
                    }
                }
            }
        }

        Map<String, Pair<Float, Integer>> topGenres = new HashMap<>();

        // genres below 5% are merged into "other"
        for (Map.Entry<String, Integer> e : favoriteGenres.entrySet()) {
            // This is a percentage of totalBooks, not of the books counted here, so the
            // percentages can add up to less than 100; for example, 3 books out of 40 give 7.5%.
            float genrePercentage = ((float) e.getValue() / totalBooks) * 100;
            // The percentage is floored before comparing, so 4.9% counts as under 5 and is merged
            // into "other" along with its book count.
            if ((int) Math.floor(genrePercentage) < 5) {
                if (topGenres.containsKey(context.getString(R.string.favourite_genre_other_title))) {
                    float p = topGenres.get(context.getString(R.string.favourite_genre_other_title)).first;
                    int c = topGenres.get(context.getString(R.string.favourite_genre_other_title)).second;
                    topGenres.put(context.getString(R.string.favourite_genre_other_title), new Pair<>(p + genrePercentage, c + e.getValue()));
                } else {
                    topGenres.put(context.getString(R.string.favourite_genre_other_title), new Pair<>(genrePercentage, e.getValue()));
                }
            } else {
                topGenres.put(e.getKey(), new Pair<>(genrePercentage, e.getValue()));
            }
        }

        Set<Map.Entry<String, Pair<Float, Integer>>> mapSet = topGenres.entrySet();

        List<Map.Entry<String, Pair<Float, Integer>>> topGenresList = new ArrayList<>(mapSet);

        // "Other" always sorts last; the rest are ordered by percentage, highest first, with ties
        // broken by name in ascending order.
        Collections.sort(topGenresList, (o1, o2) -> {
            if (o1.getKey().equals(context.getString(R.string.favourite_genre_other_title))) {
                return 1;
            } else if (o2.getKey().equals(context.getString(R.string.favourite_genre_other_title))) {
                return -1;
            }

            int ret = o2.getValue().first.compareTo(o1.getValue().first);
            if (ret == 0) {
                return o1.getKey().compareTo(o2.getKey());
            } else return ret;

        });

        // A LinkedHashMap keeps the sorted order, so the drawing loop shows rows in that order and
        // treats the last entry as the one that absorbs rounding.
        Map<String, Pair<Integer, Integer>> tempMap = new LinkedHashMap<>();

        // only the first four genres are kept, the rest are merged into "other"
        int index = 0;
        for (Map.Entry<String, Pair<Float, Integer>> aa : topGenresList) {
            // The first four sorted entries keep their own rows with percentages floored to int;
            // every later entry, including an existing "other", is added into a single "other"
            // entry. Six entries therefore give four genres plus "other", which holds the fifth
            // and sixth.
            if (index < 4) {
                tempMap.put(aa.getKey(), new Pair<>((int) Math.floor(aa.getValue().first), aa.getValue().second));
            } else {
                if (tempMap.containsKey(context.getString(R.string.favourite_genre_other_title))) {
                    int p = tempMap.get(context.getString(R.string.favourite_genre_other_title)).first + (int) Math.floor(aa.getValue().first);
                    int c = tempMap.get(context.getString(R.string.favourite_genre_other_title)).second + aa.getValue().second;
                    tempMap.put(context.getString(R.string.favourite_genre_other_title), new Pair<>(p, c));
                } else {
                    tempMap.put(context.getString(R.string.favourite_genre_other_title), new Pair<>((int) Math.floor(aa.getValue().first), aa.getValue().second));
                }
            }

            index++;
        }

        return tempMap;
    }

    private String findGenre(List<Genre> listOfAllGenres, long genreId) {

        String retTitle = null;

        // A genre with children is searched recursively and answers with its own title, so at the
        // top call a book is counted under its top-level genre rather than its leaf.
        for (Genre g : listOfAllGenres) {
            if (g.hasChildren()) {
                String title = findGenre(g.getChildren(), genreId);
                if (title != null) {
                    // A match under the foreign literature genre is only remembered and the search
                    // goes on; any other matching genre's title is returned instead, with foreign
                    // literature as the fallback.
                    if (g.getTitle().equalsIgnoreCase(context.getString(R.string.favourite_genre_foreign_lit))) {
                        retTitle = g.getTitle();
                    } else {
                        return g.getTitle();
                    }
                }
            } else {
                if (genreId == g.getId()) {
                    if (g.getTitle().equalsIgnoreCase(context.getString(R.string.favourite_genre_foreign_lit))) {
                        retTitle = g.getTitle();
                    } else {
                        return g.getTitle();
                    }
                }
            }
        }
        // Null when the id matches nothing in the tree.
        return retTitle;
    }

}
