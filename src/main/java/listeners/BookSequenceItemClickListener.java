package listeners;

import android.view.View;

import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter;

/**
 * Click on a book of the sequence strip: hands the book and its position to the adapter's item
 * listener.
 */
public final class BookSequenceItemClickListener implements View.OnClickListener {

    private final LTSequenceResizableBookListAdapter adapter;
    private final int position;

    public BookSequenceItemClickListener(LTSequenceResizableBookListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.itemClickListener.itemClicked(view, adapter.items.get(position), position);
    }
}
