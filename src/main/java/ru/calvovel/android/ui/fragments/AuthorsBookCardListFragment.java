/*
 * Lists a book's authors as tappable rows separated by dividers, and stretches the app bar so the
 * rows fit. onCreate reads parallel lists of author ids and names from the arguments.
 * onViewCreated inflates one row per name and gives each row an AuthorCardClickListener holding
 * its index. After each row it re-measures the container and sets the app bar height to its
 * starting height plus the container's growth. The names list drives the row count, so it must be
 * present when the view is created.
 */
package ru.calvovel.android.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.internal.ui.fragments.callbacks.AuthorCardClickListener;

import ru.calvovel.android.R;

public class AuthorsBookCardListFragment extends BaseDynamicToolbarFragment {
    public final static String AUTHORS_IDS = "AUTHORS_IDS";
    public final static String AUTHORS_NAMES = "AUTHORS_NAMES";
    public ArrayList<String> authorIds;
    public ArrayList<String> authorNames;
    public View rootView;

    /**
     * Produces the same Bundle that newInstance builds inline, for callers that create the
     * fragment in some other way.
     */
    public static Bundle getArguments(final ArrayList<String> authorIds, final ArrayList<String> authorNames) {
        Bundle args = new Bundle();
        args.putStringArrayList(AUTHORS_IDS, authorIds);
        args.putStringArrayList(AUTHORS_NAMES, authorNames);
        return args;
    }

    public static AuthorsBookCardListFragment newInstance(ArrayList<String> authorsIds, ArrayList<String> authorsNames) {
        AuthorsBookCardListFragment fragment = new AuthorsBookCardListFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(AUTHORS_IDS, authorsIds);
        args.putStringArrayList(AUTHORS_NAMES, authorsNames);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Each list is read only when its key is present; an absent key leaves the field null.
        if (args != null && args.containsKey(AUTHORS_IDS)) {
            authorIds = args.getStringArrayList(AUTHORS_IDS);
        }

        if (args != null && args.containsKey(AUTHORS_NAMES)) {
            authorNames = args.getStringArrayList(AUTHORS_NAMES);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView  = inflater.inflate(R.layout.fragment_authors_book_card_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.findViewById(R.id.scroll_view);
        rootView.findViewById(R.id.authors);
        rootView.findViewById(R.id.authorsLoadingView);
        rootView.findViewById(R.id.authorsEmptyView);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout authorsLinearLayout = rootView.findViewById(R.id.authors);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the measured height is the
        // content's natural height; orH is the baseline taken before any rows are added.
        authorsLinearLayout.measure(0, 0);
        int orH = authorsLinearLayout.getMeasuredHeight();
        View baseAppBar = rootView.findViewById(R.id.appbar);
        // The app bar's base height comes from a fixed layout height if it is positive.
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so they fall through to measuring;
        // with no app bar the base stays 0.
        int appBarH = 0;
        if (baseAppBar != null) {
            ViewGroup.LayoutParams baseParams = baseAppBar.getLayoutParams();
            if (baseParams != null && baseParams.height > 0) {
                appBarH = baseParams.height;
            } else {
                baseAppBar.measure(0, 0);
                appBarH = baseAppBar.getMeasuredHeight();
            }
        }
        for (int i = 0; i < authorNames.size(); i++) {
            LinearLayout authorLayout;
            // The row is inflated with a null parent, so the layout_ attributes on its root are
            // ignored and addView gives it the container's default layout params.
            authorLayout = (LinearLayout) inflater.inflate(R.layout.tv_book_card_author, null);
            // The listener gets the position i, which matches this author's entry in authorNames
            // and, by the parallel ordering, in authorIds.
            AuthorCardClickListener authorClickListener = new AuthorCardClickListener(this, i);
            authorLayout.setOnClickListener(authorClickListener);
            authorsLinearLayout.addView(authorLayout);

            TextView authorNameTV = authorLayout.findViewById(R.id.author_name);
            String authorName = authorNames.get(i);
            authorNameTV.setText(authorName);

            View divider = inflater.inflate(R.layout.divider, null);
            Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.condition_divider);
            divider.setBackground(drawable);
            authorsLinearLayout.addView(divider);
            // The container is measured again after each row and its divider, so nH is the running
            // height that the app bar adjustment below uses.
            authorsLinearLayout.measure(0, 0);
            int nH = authorsLinearLayout.getMeasuredHeight();

            // Runs on every pass, but each pass adds only the growth since the baseline to the app
            // bar's height taken before the loop. Suppose a 100 px app bar and 48 px per row. After
            // two rows it becomes 100 + 96 - 0 = 196.
            View appBar = rootView.findViewById(R.id.appbar);
            if(appBar != null){
                ViewGroup.LayoutParams appBarLayout = appBar.getLayoutParams();
                appBarLayout.height = appBarH + nH - orH;
                appBar.setLayoutParams(appBarLayout);
            }
        }
    }

}
