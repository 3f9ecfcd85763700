/*
 * Shows subscription book lists by reusing the parent adapter's header and footer rows, while
 * every other row gets its own view type, 10, bound to a horizontal async book card whose actions
 * button has a mini-card background.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.book.ui.holders.BookViewHolderHorizontalAsync;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.ui.fragments.booklists.LTBookRecyclerAdapter;

public class LTSubscrBooksRecyclerAdapter extends LTBookRecyclerAdapter {
  public LTSubscrBooksRecyclerAdapter(List<? extends BookMainInfo> books, String pageName) {
    super(books, pageName);
  }

  @Override
  public int getItemViewType(int position) {
    // Header and footer positions keep the parent's view types; only body rows are remapped, so
    // onCreateViewHolder must test for the same value 10.
    if (isHeader(position) || isFooter(position)) {
      return super.getItemViewType(position);
    } else {
      return 10;
    }
  }

  // Create new views (invoked by the layout manager)
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Create a new view.
    if (viewType == 10) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_book_card_horizontal_async, parent, false);
      // The holder gets the adapter's list name as its page name.
      return new SubscrBookViewHolder(itemView, getListName());
    } else {
      return super.onCreateViewHolder(parent, viewType);
    }
  }

  public class SubscrBookViewHolder extends BookViewHolderHorizontalAsync {

    public SubscrBookViewHolder(View v, String pageName) {
      super(v, pageName, null);
    }

    @Override
    public void _applyButtonsColor() {
      super._applyButtonsColor();
      // Runs after the parent applies its colors, so this background replaces whatever the parent
      // set on the actions button.
      mActionsBtn.setBackgroundResource(R.drawable.more_minicards);
    }

    @Override
    public void _setupAvailableActions(BookMainInfo book, Context context) {
      super._setupAvailableActions(book, context);
    }
  }
}
