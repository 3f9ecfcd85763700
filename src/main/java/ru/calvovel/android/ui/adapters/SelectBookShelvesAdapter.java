/*
 * A ListView adapter for choosing several of the user's book shelves, with a trailing "create
 * list" row. The constructor blocks on BookShelvesManager's suspend calls to load all shelves,
 * drops the not-in-list and archive shelves, and turns the preselected shelves into positions by
 * matching ids. Selection is a set of positions into shelves. When shelf events reload the list,
 * replaceShelves maps the selection back by id. getView draws each row through ShelfViewHolder
 * with state 0 for unselected, 1 for selected and 2 for the create row.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.shelves.BookEventsListener;
import ru.calvovel.android.shelves.BookShelvesManager;
import ru.calvovel.android.shelves.ShelfEventsListener;
import ru.calvovel.android.utils.Utils;

public class SelectBookShelvesAdapter extends BaseAdapter implements ShelfEventsListener, BookEventsListener {
    public final LayoutInflater inflater;
    public final Context context;

    /**
     * Positions into the current shelves list, not shelf ids; they are valid only for that list,
     * which is why replaceShelves rebuilds them.
     */
    public final HashSet<Integer> selectedIndexes = new HashSet<>();
    public List<BookShelf> shelves;

    public SelectBookShelvesAdapter(Context ctx, List<BookShelf> selectedShelves) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        BookShelvesManager manager = BookShelvesManager.INSTANCE;
        manager.addShelfEventsListener(this);

        manager.addShelfEventsListener(this);
        // awaitShelves uses runBlocking, so the constructor waits on the calling thread until the
        // manager answers.
        shelves = awaitShelves(continuation -> manager.getAllShelves(continuation));
        // The cast makes this the remove(Object) overload, so the returned shelf is removed by
        // equality rather than treated as an index.
        shelves.remove((BookShelf) awaitShelves(continuation -> manager.getNotInListShelf(continuation)));
        shelves.remove((BookShelf) awaitShelves(continuation -> manager.getArchiveShelf(continuation)));

        // Matches by id, e.g. a selected shelf with id 7 sitting at position 2 adds 2 to the set.
        for (BookShelf selectedShelf : selectedShelves) {
            for (BookShelf shelf : shelves) {
                if (selectedShelf.getId() == shelf.getId()) {
                    int index = shelves.indexOf(shelf);
                    selectedIndexes.add(index);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // One extra row after the shelves, e.g. 3 shelves give 4 rows and position 3 is the create
        // row.
        return shelves.size() + 1;
    }

    public Set<Integer> getSelectedIndexes() {
        return selectedIndexes;
    }


    /**
     * Built in HashSet iteration order, which need not match display order.
     */
    public List<BookShelf> getSelectedShelves() {
        ArrayList<BookShelf> selectedShelves = new ArrayList<>();
        for (Integer index : selectedIndexes) {
            selectedShelves.add(shelves.get(index));
        }
        return selectedShelves;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        int checkState;
        ShelfViewHolder holder;

        // A new row is inflated only when no old view is offered; reused views carry their holder
        // in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_select_book_shelf, container, false);
            holder = new ShelfViewHolder();

            holder.rowView = view;
            holder.iconView = view.findViewById(R.id.iconView);
            holder.titleView = view.findViewById(R.id.shelfTitle);
            holder.countView = view.findViewById(R.id.shelfBookCount);

            view.setTag(holder);
        } else {
            holder = (ShelfViewHolder) view.getTag();
        }

        // The position just past the last shelf is the create row and gets state 2.
        if (position == shelves.size()) {
            checkState = 2;
        } else {
            checkState = selectedIndexes.contains(position) ? 1 : 0;
        }
        holder.setCheckState(context, getItem(position), checkState);

        return view;
    }

    /**
     * Past the shelves, each call returns a fresh placeholder titled with the create action and
     * given the unknown server id.
     */
    @Override
    public BookShelf getItem(int position) {
        if (position < shelves.size()) {
            return shelves.get(position);
        } else {
            return new BookShelf(context.getString(R.string.action_create_list),
                    BookShelf.SERVER_SHELF_ID_UNKNOWN);
        }
    }

    /**
     * Toggles one position in or out of the selection and redraws.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndexes.contains(selectedIndex)) {
            selectedIndexes.remove(selectedIndex);
        } else {
            selectedIndexes.add(selectedIndex);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole selection with the given positions.
     */
    public void setSelectedIndexes(List<Integer> indexes) {
        selectedIndexes.clear();
        selectedIndexes.addAll(indexes);
        notifyDataSetChanged();
    }

    // S H E L F   I D   L I S T E N E R

    @Override
    public void onShelfAdded(@NotNull BookShelf shelf) {
        // Reloads the user's shelves, keeps the existing selection by id, then toggles the new
        // shelf at its position found by equality.
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), R.string.list_message_added);
        replaceShelves(awaitShelves(continuation -> BookShelvesManager.INSTANCE.getUserShelves(continuation)));
        int index = shelves.indexOf(shelf);
        setSelectedIndex(index);
        notifyDataSetChanged();
    }

    @Override
    public void onShelfDeleted(@NotNull BookShelf shelf) {
        replaceShelves(awaitShelves(continuation -> BookShelvesManager.INSTANCE.getUserShelves(continuation)));
        notifyDataSetChanged();
    }

    @Override
    public void onShelfModified(@NotNull BookShelf shelf) {
        replaceShelves(awaitShelves(continuation -> BookShelvesManager.INSTANCE.getUserShelves(continuation)));
    }

    @Override
    public void onShelfDeletedFromServer(int shelfId) {
        // ignore
    }

    @Override
    public void onShelfError(long shelfId, int errorMessageId) {
        // ignore
    }

    @Override
    public void onShelvesCleared() {
        replaceShelves(awaitShelves(continuation -> BookShelvesManager.INSTANCE.getUserShelves(continuation)));
    }

    @Override
    public void onPutBookToShelf(long bookId, List<Long> addedShelves, List<Long> deletedShelves) {
        notifyDataSetChanged();
    }

    @Override
    public void onBookWasPutToArchive(long bookId, List<Long> newShelvesIds, List<Long> prevShelvesIds) {
        // Moving to the archive is handled like any other move between shelves.
        onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds);
    }

    @Override
    public void onBooksOnShelfChanged(long shelfId, @NotNull List<Long> booksOnShelf) {
        // ignore
    }

    public static final class ShelfViewHolder {
        public TextView titleView;
        public TextView countView;
        public View rowView;
        public ImageView iconView;

        void setCheckState(Context context, BookShelf shelf, int checkState) {
            // The title, count and surface background are reset on every call, because reused rows
            // keep whatever the last shelf set.
            titleView.setText(shelf.getTitle());
            String text = Long.toString(shelf.getBooksCount());
            countView.setText(text);
            countView.setVisibility(View.VISIBLE);

            int backColor = ExtensionsKt.resolveColorInt(context, R.attr.colorSurface);
            rowView.setBackgroundColor(backColor);
            // State 1 gets a secondary-coloured title and a check icon; states 0 and 2 start from
            // the primary content colour.
            if (1 == checkState) {
                titleView.setTextColor(ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary));
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.validation_on));
            } else {
                titleView.setTextColor(ExtensionsKt.resolveColorInt(context, R.attr.colorContentPrimary));
                if (0 == checkState) {
                    iconView.setImageDrawable(null);
                } else {
                    // State 2 tints the plus icon and the title with the blue accent and hides the
                    // count, which means nothing for the create row.
                    int accentColor = ExtensionsKt.resolveColorInt(context, R.attr.colorAccentBlueContent);

                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.true_blue_plus);
                    drawable.setTint(accentColor);

                    iconView.setImageDrawable(drawable);
                    titleView.setTextColor(accentColor);
                    countView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Keeps the selection across a reload by id: selected shelves are read before the swap and
     * found again afterwards. For example, id 5 at position 1 that moves to position 3 becomes
     * {3}, and a shelf missing from the new list drops out.
     */
    private void replaceShelves(List<BookShelf> newShelves) {
        List<BookShelf> selected = getSelectedShelves();
        shelves = newShelves;
        selectedIndexes.clear();
        for (BookShelf selectedShelf : selected) {
            for (int i = 0; i < shelves.size(); i++) {
                if (selectedShelf.getId() == shelves.get(i).getId()) {
                    selectedIndexes.add(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The shelves manager serves its shelves through suspend functions; the adapter needs them at
     * once (as the synchronous manager gave them), so it waits for the call.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T awaitShelves(Function1<Continuation, Object> call) {
        try {
            // runBlocking runs the suspend call on the current thread and returns its result,
            // which is cast without a check to the caller's type.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
        } catch (InterruptedException e) {
            // An interruption while waiting is rethrown unchecked, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
