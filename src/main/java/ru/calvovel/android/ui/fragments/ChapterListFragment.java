/*
 * Shows the chapter list of one book, whose id must be in the fragment arguments. onCreate
 * registers the fragment as a delegate with the download manager and the purchase manager and
 * reads the arguments. onViewCreated binds the views, shows the loading state and starts loading
 * the book through BookHelper with a ChapterBookLoadCallback. onActivityCreated builds the adapter
 * over the shared chapters list. loadChapters builds chapter entries off the main thread and hands
 * them to ChapterLoadedAction, or hands failures to ChapterLoadErrorAction. Completed downloads
 * and deletions of this book trigger a reload through ChapterReloadCallback. A completed purchase
 * of this book refreshes the adapter.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import synthetic.app.android.ui.fragments.ChapterClickListener;
import synthetic.app.android.ui.fragments.ChapterReloadCallback;
import synthetic.app.android.ui.fragments.ChapterLoadErrorAction;
import synthetic.app.android.ui.fragments.ChapterBookLoadCallback;
import synthetic.app.android.ui.fragments.ChapterSourceOnSubscribe;
import synthetic.app.android.ui.fragments.ChapterLoadedAction;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.ui.adapters.ChaptersRecyclerAdapter;
import ru.calvovel.android.utils.BookHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChapterListFragment extends BaseFragment implements LTBookDownloadManager.ChapterDelegate,
        LTPurchaseManager.Delegate {

    private static final String ARG_BOOK_ID = "ru.litre.android.listen.ChapterListFragment.ARG_BOOK_ID";
    private static final String ARG_FROM_PLAYER = "ru.litre.android.listen.ChapterListFragment.ARG_FROM_PLAYER";

    /**
     * Backing list shared with chaptersAdapter, created in onActivityCreated as a
     * CopyOnWriteArrayList, so iteration works on a snapshot while the list is changed.
     */
    public List<TitledServerChapterSource> chapters;
    public ChaptersRecyclerAdapter chaptersAdapter;
    /**
     * May be null: onActivityCreated then gives the adapter no book, and onPurchaseComplete skips
     * marking the book as owned.
     */
    public BookMainInfo bookInfo;
    public long bookId;
    public boolean fromPlayer;

    public View loadView;
    public View errorView;
    public RecyclerView chaptersRecycler;
    public View draftInfoContainer;
    public TextView draftInfoView;
    public TextView draftMoreView;
    public TextView draftDescriptionView;

    public boolean hasPendingLoad = false;

    public Subscription loadSubscription;

    @NonNull
    public static Bundle getArguments(long bookId, boolean fromPlayer) {
        Bundle args = new Bundle();
        args.putLong(ARG_BOOK_ID, bookId);
        args.putBoolean(ARG_FROM_PLAYER, fromPlayer);
        return args;
    }

    @NonNull
    public static ChapterListFragment newInstance(long idBook, boolean fromPlayer) {
        ChapterListFragment fragment = new ChapterListFragment();
        fragment.setArguments(getArguments(idBook, fromPlayer));
        return fragment;
    }

    @Override
    public void onChapterDownloadStart(long bookId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadProgressChanged(long bookId, int chapterIndex, long downloadedBytes, long totalBytes) {

    }

    @Override
    public void onChapterDownloadPaused(long bookId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadCancelled(long bookId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadFailed(long bookId, int chapterIndex) {

    }

    @Override
    public void onChapterDownloadComplete(long bookId, int chapterIndex) {
        // Chapter events arrive for every book; only a completed chapter of this book reloads it
        // through ChapterReloadCallback.
        if (this.bookId == bookId) {
            BookHelper.loadBook(this.bookId, new ChapterReloadCallback(this));
        }
    }

    @Override
    public void onDownloadStarted(final long bookID) {

    }

    @Override
    public void onDownloadProgressChanged(final long bookID, final int percent) {

    }

    @Override
    public void onDownloadCompleted(final long bookID) {
        // Same reload as a finished chapter, here for the whole book's download completing.
        if (this.bookId == bookID) {
            BookHelper.loadBook(this.bookId, new ChapterReloadCallback(this));
        }
    }

    @Override
    public void onDownloadFailed(final long bookID, final int errorType) {

    }

    @Override
    public void onDownloadCancelled(long id, boolean isDeletingBook) {

    }

    @Override
    public void onPurchaseStart(final long id, @NonNull final PurchaseItem.ItemType purchaseItemType) {

    }

    @Override
    public void onStartCheckPayment(final long id, @NonNull final PurchaseItem.ItemType purchaseItemType) {

    }

    @Override
    public void onPurchaseComplete(final long id, @NonNull final PurchaseItem.ItemType purchaseItemType) {
        // The adapter is redrawn first, then marked as owned unless bookInfo is missing or reports
        // isSoonInMarket.
        if (bookId == id) {
            chaptersAdapter.notifyDataSetChanged();
            if (bookInfo != null && !bookInfo.isSoonInMarket()) {
                chaptersAdapter.setIsMineBook(true);
            }
        }
    }

    @Override
    public void onPurchaseFail(long id, PurchaseItem.ItemType itemType) {
        // unused
    }

    @Override
    public void onFragmentDeleted(final long fragmentId) {

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
        LTPurchaseManager.getInstance().addDelegate(this);
        Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(ARG_BOOK_ID)) {
            throw new IllegalArgumentException("extras must contain ARG_BOOK_ID");
        }
        // fromPlayer falls back to false when absent, while bookId is required by the check above.
        fromPlayer = arguments.getBoolean(ARG_FROM_PLAYER, false);
        bookId = arguments.getLong(ARG_BOOK_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_list, container, false);
    }

    @Override public void onDetach() {
        super.onDetach();
        // The isUnsubscribed test skips a subscription that already ended or was cancelled by
        // loadChapters.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadView = view.findViewById(R.id.loadView);
        errorView = view.findViewById(R.id.errorView);
        // The retry button is hidden, so this screen offers no retry, and the error text is set
        // once to the "can't load data" message.
        errorView.findViewById(R.id.errorRetryBtn).setVisibility(View.GONE);
        ((TextView) errorView.findViewById(R.id.messageView)).setText(R.string.book_list_error_cant_load_data);
        chaptersRecycler = view.findViewById(R.id.recycler_view);
        draftInfoContainer = view.findViewById(R.id.info_about_draft);
        draftDescriptionView = view.findViewById(R.id.tv_draft_bookcard_description);
        draftInfoView = view.findViewById(R.id.tv_draft_info);
        draftMoreView = view.findViewById(R.id.tv_more_about_draft);

        chaptersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        chaptersRecycler.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));

        // Starts in the loading state; the recycler and the error view stay hidden until a loading
        // callback changes them.
        chaptersRecycler.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadView.setVisibility(View.VISIBLE);

        BookHelper.loadBook(bookId, new ChapterBookLoadCallback(this));
    }

    public final void loadChapters(@NonNull final Book book) {
        // Chapters are built on the computation pool and delivered on the main thread; each call
        // cancels the previous loadSubscription before replacing it.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        // Giving an error action means a failure while building chapters reaches
        // ChapterLoadErrorAction instead of RxJava raising it as an unhandled error; both actions
        // receive this fragment, and the success action also receives the book.
        loadSubscription = Observable.create(new ChapterSourceOnSubscribe(book))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ChapterLoadedAction(this, book),
                new ChapterLoadErrorAction(this));
    }

    @Override public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new list is made each time the activity is created; the adapter gets bookInfo's book
        // when bookInfo is already set, otherwise null.
        chapters = new CopyOnWriteArrayList<>();
        chaptersAdapter = new ChaptersRecyclerAdapter(getContext(), chapters,
                new ChapterClickListener(this), bookInfo == null ? null : bookInfo.getBook());
        chaptersRecycler.setAdapter(chaptersAdapter);
    }

    @Override
    public String getScreenName() {
        return "chapters list";
    }

    @Override
    public void onBookDeleted(long bookId, boolean needSetRating) {
        // A deletion of this book triggers the same reload as a completed download.
        if (this.bookId == bookId) {
            BookHelper.loadBook(this.bookId, new ChapterReloadCallback(this));
        }
    }

    /**
     * ServerChapterSource with a title and a downloaded flag added; the flag is the only field
     * here that can change after construction, through setDownloaded.
     */
    public static final class TitledServerChapterSource extends ServerChapterSource {

        private String ttite;
        private boolean downloaded;

        public TitledServerChapterSource(long duration, int ordinaryNumber, int chapterNumber, long size, long offset,
                long hqSize, String title, boolean isDownloaded) {
            super(duration, ordinaryNumber, chapterNumber, size, offset, hqSize);

            ttite = title;
            downloaded = isDownloaded;
        }

        public String getTtite() {
            return ttite;
        }

        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }
    }

    public static final int ZERO_VALUE = 0;
}
