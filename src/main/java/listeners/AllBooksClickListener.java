package listeners;

import android.view.View;

import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter;

/**
 * Click on the "all books" footer of the sequence strip: tells the adapter's load-more listener
 * (kind 0 = that footer, the only use).
 */
public final class AllBooksClickListener implements View.OnClickListener {

    private final LTSequenceResizableBookListAdapter adapter;
    private final int kind;

    public AllBooksClickListener(LTSequenceResizableBookListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.loadMoreListener.itemClicked(view);
        }
    }
}
