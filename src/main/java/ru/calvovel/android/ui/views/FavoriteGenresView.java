/*
 * Shows a user's purchased books as shares of root genres, using a vertical list, a progress bar
 * and an empty-state view that holds a choose-books button. setFavoriteGenres shows the progress
 * bar and starts an Rx chain on the io scheduler, which delivers its result to
 * FavoriteGenresSuccessAction on the main thread and errors to ErrorAction. calculateGenrePercents
 * does the counting. Each non-archive book is credited to its single root genre or to the "other"
 * title, small shares fold into "other", and at most five entries come back with whole percents
 * whose total is brought to 100.
 */
package ru.calvovel.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.android.ui.views.genres.EmptyStatisticClickListener;
import app.android.ui.views.genres.ErrorAction;
import app.android.ui.views.genres.FavoriteGenresSuccessAction;
import app.android.ui.views.genres.GenrePercentsOnSubscribe;
import app.android.ui.views.genres.GenreTitleComparator;
import app.android.ui.views.genres.PercentComparator;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.Genre;
import ru.calvovel.android.managers.GenresManager;
import ru.calvovel.android.ui.adapters.FavouriteGenresAdapter;
import ru.calvovel.android.utils.BookHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoriteGenresView extends LinearLayout {
    public static final int INITIAL_INDEX = 0;

    public RecyclerView genresRecycler;
    public ProgressBar progressBar;
    public LinearLayout emptyView;

    public FavouriteGenresAdapter adapter;
    /**
     * Kept to resolve the "other" title string inside calculateGenrePercents.
     */
    public Context context;

    public FavoriteGenresView(Context context) {
        this(context, null);
    }

    public FavoriteGenresView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteGenresView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the one-argument constructor is used, so the count is then zero.
        int attributesCount = attrs != null ? attrs.getAttributeCount() : 0;
        LayoutInflater.from(context).inflate(R.layout.favorite_genres_view, this, true);
        this.context = context;

        genresRecycler = (RecyclerView) findViewById(R.id.rv_fav_genres);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        genresRecycler.setLayoutManager(layoutManager);
        adapter = new FavouriteGenresAdapter();
        genresRecycler.setAdapter(adapter);

        progressBar = (ProgressBar) findViewById(R.id.fav_genre_progress);

        emptyView = (LinearLayout) findViewById(R.id.ll_statistic_empty_view);
        // The button lives inside the empty view, so it is looked up there, and its listener is a
        // shared singleton.
        View chooseBooksButton = emptyView.findViewById(R.id.btn_empty_statistic_choose_books);

        chooseBooksButton.setOnClickListener(EmptyStatisticClickListener.INSTANCE);
    }

    public void setFavoriteGenres(List<? extends BaseGenre> hubGenres, List<BookMainInfo> purchasedBooks, int totalCount) {
        // Only the progress bar is visible while the Rx chain runs.
        genresRecycler.setVisibility(GONE);
        emptyView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        Observable.create(new GenrePercentsOnSubscribe(this, hubGenres, purchasedBooks, totalCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteGenresSuccessAction(this), ErrorAction.INSTANCE);
    }

    public final Map<String, Pair<Integer, Integer>> calculateGenrePercents(List<? extends BaseGenre> hubGenres,
                                                                            List<BookMainInfo> purchasedBooks, int totalCount) {
        List<BaseGenre> sortedGenres = new ArrayList<>(hubGenres);
        Collections.sort(sortedGenres, GenreTitleComparator.INSTANCE);

        // A book's genres count below only when their root genre's title is in this set.
        HashSet<String> rootGenresTitles = new HashSet<>();
        for (BaseGenre genre : sortedGenres) {
            if (genre.isRoot()) rootGenresTitles.add(genre.getTitle());
        }

        Map<String, Integer> collectedGenres = new HashMap<>();

        for (int index = INITIAL_INDEX; index < purchasedBooks.size(); index++) {
            // Archive books are left out of both the counts and the denominator: with totalCount
            // 10 and 2 archive books, percents are taken over 8.
            if (BookHelper.isArchiveBook(purchasedBooks.get(index).getHubId())){
                totalCount--;
                continue;
            }
            BaseBookInfo book = purchasedBooks.get(index);
            List<Genre> bookGenres = book.getBook().getGenresList();
            int validRootGenreCount = 0;
            String previousRootGenre = null;
            // Counts changes of root title between consecutive matching genres, ignoring case;
            // roots A, A, B give 2, and A, B, A give 3, since only the previous root is compared.
            for (Genre genre : bookGenres) {
                BaseGenre rootGenre = GenresManager.getRootGenreForGenre(genre);
                if (rootGenre != null && rootGenresTitles.contains(rootGenre.getTitle())) {
                    if ((previousRootGenre == null || !previousRootGenre.equalsIgnoreCase(rootGenre.getTitle()))) {
                        previousRootGenre = rootGenre.getTitle();
                        ++validRootGenreCount;
                    }
                }
            }

            // A book with no matching root or with more than one counted root goes to the "other"
            // title; exactly one credits that root.
            if (validRootGenreCount != 1) {
                String title = context.getString(R.string.favourite_genre_other_title);
                if (collectedGenres.containsKey(title)) {
                    int currentCount = collectedGenres.get(title);
                    collectedGenres.put(title, ++currentCount);
                } else {
                    collectedGenres.put(title, 1);
                }
            } else if (previousRootGenre != null) {
                if (collectedGenres.containsKey(previousRootGenre)) {
                    int currentCount = collectedGenres.get(previousRootGenre);
                    collectedGenres.put(previousRootGenre, ++currentCount);
                } else {
                    collectedGenres.put(previousRootGenre, 1);
                }
            }
        }

        Map<String, Pair<Float, Integer>> collectedGenresWithPercents = new HashMap<>();
        for (Map.Entry<String, Integer> entry : collectedGenres.entrySet()) {
            // Float division gives the share of the adjusted total: 3 of 40 books is 7.5 percent.
            float percents = ((float) entry.getValue() / totalCount) * 100;
            int scale = (int) Math.floor(percents);

            // Shares whose floor is under 5 percent are merged into the "other" entry, summing
            // both percent and book count; 1 of 40 books is 2.5 and is merged.
            if (scale < 5) {
                if (collectedGenresWithPercents.containsKey(context.getString(R.string.favourite_genre_other_title))) {
                    float currentPercents = collectedGenresWithPercents.get(context.getString(R.string.favourite_genre_other_title)).first;
                    int currentCount = collectedGenresWithPercents.get(context.getString(R.string.favourite_genre_other_title)).second;
                    collectedGenresWithPercents.put(context.getString(R.string.favourite_genre_other_title),
                            new Pair<>(currentPercents += percents, currentCount += entry.getValue()));
                } else {
                    collectedGenresWithPercents.put(context.getString(R.string.favourite_genre_other_title), new Pair<Float, Integer>(percents, entry.getValue()));
                }
            } else {
                collectedGenresWithPercents.put(entry.getKey(), new Pair<Float, Integer>(percents, entry.getValue()));
            }
        }

        Set<Map.Entry<String, Pair<Float, Integer>>> pairSet = collectedGenresWithPercents.entrySet();
        List<Map.Entry<String, Pair<Float, Integer>>> mapsGenreList = new ArrayList<>(pairSet);
        // Entries are ordered by PercentComparator before the top four are picked.
        Collections.sort(mapsGenreList, new PercentComparator(this));

        // LinkedHashMap keeps the sorted order; a newly added "other" lands last, while updating
        // an existing key keeps its place.
        Map<String, Pair<Integer, Integer>> resultGenrePercents = new LinkedHashMap<>();
        int genresPercents = 0;
        int currentPosition = 0;
        int otherGenreCount = 0;
        for (Map.Entry<String, Pair<Float, Integer>> entry : mapsGenreList) {
            // The first four sorted entries get floored percents that accumulate in
            // genresPercents; if one of them is the last entry, it gets the remainder instead, so
            // 50.5, 30.2 and 19.3 become 50, 30 and 20.
            if (currentPosition < 4) {
                if (currentPosition == mapsGenreList.size() - 1) {
                    int exactPercents = 100 - genresPercents;
                    resultGenrePercents.put(entry.getKey(), new Pair<Integer, Integer>(exactPercents, entry.getValue().second));
                } else {
                    resultGenrePercents.put(entry.getKey(), new Pair<Integer, Integer>((int) Math.floor(entry.getValue().first), entry.getValue().second));
                    genresPercents += (int) Math.floor(entry.getValue().first);
                }
            } else {
                // Entries past the fourth pass on only their book counts, which are folded into
                // "other" below.
                otherGenreCount += entry.getValue().second;
            }
            currentPosition++;
        }

        String resultKey = context.getString(R.string.favourite_genre_other_title);

        // When "other" is already among the top entries, extra counts are added to it and it
        // takes whatever percent the top four left, so the total is 100.
        if (resultGenrePercents.containsKey(resultKey)) {
            int otherCount = resultGenrePercents.get(resultKey).second + otherGenreCount;
            int otherPercent = resultGenrePercents.get(resultKey).first;
            if (otherGenreCount > 0) {
                otherPercent += 100 - genresPercents;
            }
            resultGenrePercents.put(resultKey, new Pair<>(otherPercent, otherCount));
        } else if (otherGenreCount > 0) {
            int exactPercents = 100 - genresPercents;
            resultGenrePercents.put(resultKey, new Pair<Integer, Integer>(exactPercents, otherGenreCount));
        }
        return resultGenrePercents;
    }

}
