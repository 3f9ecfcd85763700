/*
 * Shows a dialog listing the titles of gifted books loaded by id, and lets the user open one of
 * them or the whole set in the reader, or jump to another app. The Builder turns a list of ids
 * into a long array in the arguments, and onCreate reads it into bookIds. init then wires the
 * views, creates the adapter and asks the database use case for the books, revealing the list once
 * the callback returns. The adapter shows at most five rows; with more books the fifth row becomes
 * a "more" entry whose click posts every id. The confirm button goes through openAppOrStore, which
 * tries a deep link first, then a store link, then a snackbar.
 */
package ru.calvovel.android.ui.dialogs.coupon;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.ralvifen.domain.usecases.GetListBooksFromDatabase;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.events.OpenReaderFragmentEvent;
import ru.calvovel.android.utils.EventBusUtils;
import ru.calvovel.android.utils.Utils;

public class ManyBooksGiftDialog extends BaseDialogFragment {

    /**
     * Serves both as the argument key and as the first argument of the event posted for the "more"
     * row.
     */
    public static final String ARG_BOOKS = "OneBookGiftDilaogARG_BOOKS";

    /**
     * Caps the visible rows, and is also the threshold above which the fifth row and the text
     * below the list switch to "more" counts.
     */
    public static final int BOOKS_TO_SHOW = 5;

    /**
     * Filled in onCreate and passed unchanged to both the lookup and the "more" row event.
     */
    public long[] bookIds;

    /**
     * Assigned in init before any click can happen, so the click lambda can read adapter.items.
     */
    public BooksTitleAdapter adapter;

    public RecyclerView recyclerView;

    public TextView otherBooksText;
    public TextView mainTitle;
    public View progress;

    public final Lazy<AppConfigurationProvider> appConfigurationProvider
            = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<GetListBooksFromDatabase> booksFromDatabase
            = KoinJavaComponent.inject(GetListBooksFromDatabase.class);

    public ManyBooksGiftDialog() {
        setPriority(35);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_coupon_many_books_gift;
    }

    @Override
    public String getScreenName() {
        return "MANY BOOK GIFT DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.back_arrow)
                .setOnClickListener(v -> dismiss());

        final Button btnOk = (Button) getView().findViewById(R.id.dialog_coupon_many_books_ok);
        btnOk.setOnClickListener(v -> openAppOrStore(this, appConfigurationProvider.getValue().getAppConfiguration()));

        recyclerView = (RecyclerView) getView().findViewById(R.id.dialog_coupon_many_books_titles_recycler);
        otherBooksText = (TextView) getView().findViewById(R.id.tv_other_books);
        mainTitle = (TextView) getView().findViewById(R.id.tv_main_title);
        progress = getView().findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        // The list and the title stay hidden, with only the progress view shown, until the lookup
        // callback below reveals them.
        recyclerView.setVisibility(View.GONE);
        mainTitle.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        adapter = new BooksTitleAdapter(new ArrayList<>(), (view, id, position) -> {
            // Index 4 is the "more" row once the list holds more than five entries, so it opens
            // the whole gift by passing every id instead of a single book.
            if (position == 4 && adapter.items.size() > BOOKS_TO_SHOW) {
                EventBusUtils.post(new OpenReaderFragmentEvent(ARG_BOOKS, bookIds));
                dismiss();
            } else {
                EventBusUtils.post(new OpenReaderFragmentEvent(id));
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        // A null result leaves the adapter empty, but the views are still revealed and the
        // progress view hidden afterwards.
        booksFromDatabase.getValue().invokeInJava(bookIds, result -> {
            if (result != null) {
                adapter.addItems(0, result);
                // Counts the books beyond the five slots; for example, 8 books give 3 here, while
                // the adapter's fifth row shows 8 - 5 + 1 = 4.
                int count = result.size() - BOOKS_TO_SHOW;
                if (count > 0) {
                    String free = getString(R.string.coupon_more);
                    String books = getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural,
                            count, count);
                    otherBooksText.setText(free + " " + books);
                } else {
                    adapter.removeItems(Math.min(BOOKS_TO_SHOW, adapter.getItemCount()), adapter.getItemCount());

                }
            }
            // Runs for null and non-null results alike, so the progress view never stays up once
            // the callback fires.
            recyclerView.setVisibility(View.VISIBLE);
            mainTitle.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);

        });
    }

    /**
     * Static, but takes the dialog to reach its logger and its snackbar. isListen() picks the
     * first deep link and the first store prefix; otherwise the second of each is used. Both
     * intents start from the application context, which is why each carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void openAppOrStore(ManyBooksGiftDialog dialog, AppConfiguration appConfiguration){
        Lazy<Logger> logger = dialog.logger;
        String deeplink = appConfiguration.isListen() ?  "litresread://content/r/mb" : "litresaudio://content/r/mb";
        String storeDeeplink = appConfiguration.isListen() ? "https://applink.example/READ_APP_LINK_ID?af_dp=" : "https://applink.example/AUDIO_APP_LINK_ID?af_dp=";
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        PackageManager packageManager = LitresApp.getInstance().getPackageManager();
        // resolveActivity returns null when no installed activity handles the deep link, which
        // sends control to the store fallback.
        if (mIntent.resolveActivity(packageManager) != null) {
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            logger.getValue().i("Open bookstore app: " + deeplink);
            LitresApp.getInstance().startActivity(mIntent);
        } else {
            logger.getValue().i("Open google play");
            // The deep link text is appended raw, without URL encoding, after the prefix that ends
            // in a query parameter.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeDeeplink
                    + deeplink));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Flags of 0 list every matching activity; an empty list means no app can open the
            // store link.
            List<ResolveInfo> list = LitresApp.getInstance().getPackageManager().
                    queryIntentActivities(marketIntent, 0);
            if (list.size() > 0) {
                LitresApp.getInstance().startActivity(marketIntent);
            } else {
                // Both the message and the duration argument come from the same string resource.
                dialog.showSnack(R.string.can_not_open_gp,
                        Utils.getTimeFromString(LitresApp.getInstance(), R.string.can_not_open_gp));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle data = getArguments();
        // Only the key's presence is checked, not the array's contents or length.
        if (data == null || !data.containsKey(ARG_BOOKS)) {
            throw new IllegalArgumentException("bookId must be not null");
        }
        bookIds = data.getLongArray(ARG_BOOKS);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        /**
         * Must be set before build(), which calls books.size() and unboxes each element, so a null
         * list or a null element throws there.
         */
        public List<Long> books;

        public Builder setBooks(List<Long> books) {
            this.books = books;
            return this;
        }

        public BaseDialogFragment build() {
            // Unboxes into a primitive array because the arguments Bundle stores long[].
            long[] array = new long[books.size()];
            for (int i = 0; i < books.size(); i++) {
                array[i] = books.get(i);
            }
            final Bundle bundle = new Bundle();
            bundle.putLongArray(ARG_BOOKS, array);
            ManyBooksGiftDialog dialog = new ManyBooksGiftDialog();
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setArguments(bundle);
            return dialog;
        }
    }


    /**
     * An inner, non-static class so it can call the dialog's getString and getResources when
     * binding the "more" row.
     */
    public class BooksTitleAdapter extends RecyclerView.Adapter<BooksTitleViewHolder> {
        /**
         * Holds every loaded book, including those beyond the fifth, so the "more" count and the
         * size check see the full total.
         */
        public final ArrayList<MiniBookDomain> items;

        public final RecyclerViewItemClickListener clickListener;

        public BooksTitleAdapter(List<MiniBookDomain> items,
                          @NonNull RecyclerViewItemClickListener itemClickListener) {
            // Copies into its own list, so later inserts and removals never touch the caller's
            // list.
            this.items = new ArrayList<>();
            this.items.addAll(items);
            this.clickListener = itemClickListener;
        }

        public void addItems(int position, List<MiniBookDomain> values) {
            items.addAll(position, values);
            // Notifies only the inserted range, so the RecyclerView updates just the new rows.
            notifyItemRangeInserted(position, values.size());
        }

        public void removeItems(int fromPosition, int toPosition) {
            // fromPosition is inclusive and toPosition exclusive, as with subList; out-of-range
            // bounds throw IndexOutOfBoundsException.
            items.subList(fromPosition, toPosition).clear();
            notifyItemRangeRemoved(fromPosition, (toPosition - fromPosition));
        }

        public MiniBookDomain getItem(int position) {
            return items.get(position);
        }

        @Override
        public BooksTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem_coupon_book, parent, false);
            return new BooksTitleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BooksTitleViewHolder holder, int position) {
           final TextView textViewBookTitle = holder.title;
            // The position is captured at bind time, and the id is looked up from items when the
            // click arrives.
            textViewBookTitle.setOnClickListener(v -> clickListener.itemClicked(v,
                            getItem(position).getId(),
                            position));
            // Over five books, the fifth slot shows "more N" counting itself, e.g. 8 books give 8 - 5 + 1 = 4.
            if (position == BOOKS_TO_SHOW - 1 && items.size() > BOOKS_TO_SHOW) {
                String free = getString(R.string.coupon_more);
                final int size = items.size() - BOOKS_TO_SHOW + 1;
                textViewBookTitle.setText(free + " " + getResources().getQuantityString(R.plurals.favourite_genre_book_count_plural,
                        size, size));
            } else {
                textViewBookTitle.setText(getItem(position).getTitle());
            }
        }

        @Override
        public int getItemCount() {
            // Items past the fifth are never bound, which leaves the fifth row free to stand for
            // them.
            return Math.min(BOOKS_TO_SHOW, items.size());
        }
    }

    /**
     * Static because it only keeps a reference to the title view of each row.
     */
    public static class BooksTitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public BooksTitleViewHolder(final View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.book_title);
        }
    }

    /**
     * Listener for clicks on book titles.
     */
    public interface RecyclerViewItemClickListener {
        /**
         * Callback, when a user clicks on item.
         *
         * @param view - clicked view.
         * @param id - book id.
         * @param position - item index.
         */
        void itemClicked(View view, long id, int position);
    }
}
