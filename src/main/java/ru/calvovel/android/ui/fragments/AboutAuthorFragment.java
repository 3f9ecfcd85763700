/*
 * Shows an author description rendered from HTML under a header line. The setters may be called
 * before or after the view exists: each stores its value in a field and pushes it to the view only
 * when a view is present, and onCreateView applies whatever the fields hold. Both values are
 * written to the saved-instance bundle and read back under the same keys when the fragment is
 * recreated.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;

public class AboutAuthorFragment extends BaseFragment {
    public View mRootView;
    public String mAboutText;
    public String mHeaderText;

    @Override
    public String getScreenName() {
        return "ABOUT AUTHOR";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_about_author, container, false);

        // Restored values replace anything a setter put in the fields; a key missing from the
        // bundle yields null here, which then skips the matching update below.
        if (savedInstanceState != null) {
            mAboutText = savedInstanceState.getString("AboutAuthorFragment.text");
            mHeaderText = savedInstanceState.getString("AboutAuthorFragment.header");
        }

        if (mHeaderText != null)
            _getHeaderView().setText(mHeaderText);
        if (mAboutText != null) {
            TextView textView = _getTextView();
            if( textView != null ){
                // Compact mode separates block-level HTML elements with single line breaks instead
                // of blank lines.
                textView.setText(Html.fromHtml(mAboutText, Html.FROM_HTML_MODE_COMPACT));
            }
        }

        return mRootView;
    }

    public void setText(String html) {
        mAboutText = html;
        TextView textView = _getTextView();
        if( textView != null ){
            textView.setText(Html.fromHtml(mAboutText, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("AboutAuthorFragment.text", mAboutText);
        outState.putString("AboutAuthorFragment.header", mHeaderText);

        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null until onCreateView has inflated the root, which is why callers check the
     * result.
     */
    public TextView _getTextView() {
        return (mRootView != null ?
                (TextView) mRootView.findViewById(R.ViewIds.text_view)
                : null);
    }

    public TextView _getHeaderView() {
        return (mRootView != null ?
                (TextView) mRootView.findViewById(R.ViewIds.header_view)
                : null);
    }

    public void setHeaderText(String headerText) {
        mHeaderText = headerText;

        // The header is also copied into the argument bundle under the same key used for saved
        // state.
        if (getArguments() != null)
            getArguments().putString("AboutAuthorFragment.header", mHeaderText);

        TextView headerView = _getHeaderView();
        if (headerView != null)
            headerView.setText(mHeaderText);
    }
}
