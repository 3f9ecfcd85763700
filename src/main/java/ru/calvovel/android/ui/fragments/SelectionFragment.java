/*
 * Lists the books of one selection, taken from arguments as a BookSelection parcelable under
 * SELECTION_TAG, loading them from the collection repository for that selection's id sorted by
 * popularity. When the selection has a description, onCreateView inflates a header showing that
 * HTML description as trimmed plain text, and getHeaderHeight measures the same text to report the
 * header's height. Showing an error also collapses the activity's app bar.
 */
package ru.calvovel.android.ui.fragments;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.BookRepositoryProvider;
import ru.calvovel.android.ralvifen.repository.BookFlowRepository;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.ui.fragments.booklists.BaseBookListFragment;

public class SelectionFragment extends BaseBookListFragment {
    /**
     * Arguments key for the BookSelection parcelable; getRepository, onCreateView and
     * getHeaderHeight all read it back from arguments.
     */
    public static String SELECTION_TAG = "selection";
    public static String BACKGROUND_TAG = "selection_background_tag";
    /**
     * Null unless the selection has a description; getHeaderView returns it as it is, so without a
     * description there is no header.
     */
    public View mHeader;
    public BookSelection mSelection;

    @Override
    @Nullable
    public View getHeaderView() {
        return mHeader;
    }

    @Override
    public boolean hasHeaderAdditionalMargin() {
        return false;
    }

    @NotNull
    @Override
    public BookFlowRepository getRepository() {
        // getRepository may be called before onCreateView, so the selection is read from arguments
        // on demand; the argument must be present, because the id is read from it without a null
        // check.
        if (mSelection == null) {
            mSelection = requireArguments().getParcelable(SELECTION_TAG);
        }
        return BookRepositoryProvider.INSTANCE.getBookCollectionRepo(mSelection.getId(), BooksRequestSortOrder.POP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSelection = requireArguments().getParcelable(SELECTION_TAG);

        // On API 24 and later the HTML is parsed with FROM_HTML_MODE_COMPACT, and below that with
        // the one-argument form. Only the plain string, with markup removed and leading and
        // trailing whitespace trimmed, reaches the TextView.
        if (mSelection.getDescription() != null) {
            mHeader = inflater.inflate(R.layout.header_selection_item, container, false);
            Spanned text;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(mSelection.getDescription(), Html.FROM_HTML_MODE_COMPACT);
            } else {
                //noinspection deprecation
                text = Html.fromHtml(mSelection.getDescription());
            }
            TextView mDescription = mHeader.findViewById(R.id.tv_book_selection_description);
            mDescription.setText(text.toString().trim());
        }
        // The header is prepared before delegating, so mHeader is already set when the base view
        // is created.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        super.showError(errorCode, errorMessage);
        // getActivity() must be non-null here, and the activity must contain the appbar view,
        // because both are used without checks.
        AppBarLayout appBarLayout = getActivity().findViewById(R.id.appbar);
        appBarLayout.setExpanded(false);
    }

    @Override
    public String getScreenName() {
        return "BOOK_SELECTION";
    }

    @Override
    public String getListName() {
        return "Selection books";
    }

    @Override
    public int getHeaderHeight() {
        // Reads the selection from arguments again instead of using mSelection, and relies on
        // mHeader having been inflated in onCreateView, which happens whenever the description is
        // non-null. Example: on a 1080-pixel-wide display the width spec is AT_MOST 1080, so a
        // description that wraps to three lines returns the height of three lines plus the view's
        // padding.
        BookSelection selection = getArguments().getParcelable(SELECTION_TAG);
        if (selection != null && selection.getDescription() != null) {
            Spanned text;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(selection.getDescription(), Html.FROM_HTML_MODE_COMPACT);
            } else {
                //noinspection deprecation
                text = Html.fromHtml(selection.getDescription());
            }

            // The display size is reported in pixels, and its width becomes the upper bound for
            // measuring.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            TextView mDescription = mHeader.findViewById(R.id.tv_book_selection_description);
            mDescription.setText(text.toString().trim());

            // Height is measured against the full display width with AT_MOST and an unbounded
            // height, so the result is the wrapped text height. This text is the same trimmed
            // plain string that is shown.
            mDescription.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return mDescription.getMeasuredHeight();
        }
        // Without a description, the base class decides the height.
        return super.getHeaderHeight();
    }
}
