package ru.calvovel.android.reader.ui.fragments;

import ru.calvovel.android.reader.entities.ReaderTocItem;

/** Passes a ToC item click on to the fragment's listener and then goes back,
 *  unless the fragment's flag is set or it has no activity. */
public final class TocItemClickForwarder implements ReaderTocListFragment.OnTocItemClickListener {

    public final ReaderTocListFragment fragment;

    public TocItemClickForwarder(ReaderTocListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Going back happens only after a listener has handled the click; with no listener the click
     * does nothing.
     */
    @Override
    public void onTocItemClick(ReaderTocItem item) {
        ReaderTocListFragment frag = this.fragment;
        if (!frag.isTableOfContentsMode && frag.getActivity() != null) {
            if (frag.onTocItemClickListener != null) {
                frag.onTocItemClickListener.onTocItemClick(item);
                frag.getActivity().onBackPressed();
            }
        }
    }
}
