/*
 * Keeps a process-wide list of up to three recently opened book ids and publishes them as launcher
 * shortcuts next to fixed search and my-books shortcuts. The id list is loaded from preferences
 * when the singleton is created and saved again whenever it changes. updateShortcuts builds the
 * two fixed entries and must run before refreshShortcuts prepends them. Each refresh loads titles
 * and covers on an io thread, then hands the list to ShortcutManager on the main thread. On
 * logout, all dynamic shortcuts are removed and the stored list is cleared. Below Android 7.1,
 * every entry point returns early.
 */
package ru.calvovel.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.splash.SplashActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ShortcutHelper implements UserAuthDelegate {
    public final static String ACTION_OPEN_SEARCH = "ru.calvovel.android.ShortcutHelper.ACTION_OPEN_SEARCH";
    public final static String ACTION_OPEN_MY_BOOKS = "ru.calvovel.android.ShortcutHelper.ACTION_OPEN_MY_BOOKS";
    public final static String ACTION_START_READ_BOOK = "ru.calvovel.android.ShortcutHelper.ACTION_START_READ_BOOK";
    public final static String EXTRA_BOOK_ID = "ru.calvovel.android.ShortcutHelper.EXTRA_BOOK_ID";

    /**
     * Slot ids for book shortcuts: the book at index i of the refreshed list uses the id at index
     * i.
     */
    public static final String[] bookShortcutIds = new String[] {
            "play_book_1", "play_book_2", "play_book_3",
    };

    public ShortcutInfo searchShortcut;
    public ShortcutInfo myBooksShortcut;
    /**
     * Most recent first; saved as ids joined by ";" under PREF_LATEST_BOOKS.
     */
    public final ArrayList<Long> latestBookIds;
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final AuthProvider authProvider = KoinJavaComponent.get(AuthProvider.class);
    @NonNull
    public final Lazy<BookRepository> bookRepository = KoinJavaComponent.inject(BookRepository.class);

    /**
     * Created eagerly when the class loads, so the constructor's preference read and delegate
     * registration happen on first access.
     */
    public static final ShortcutHelper instance = new ShortcutHelper();
    public Subscription subscription;

    public ShortcutHelper() {
        authProvider.addDelegate(this);
        // An empty stored string gives an empty array, so a fresh install starts with no ids; each
        // piece goes through Long.parseLong, which throws on a non-numeric value.
        String[] stringIds = android.text.TextUtils.split(LTPreferences.getInstance().getString("ru.calvovel.android.PREF_LATEST_BOOKS", ""), ";");
        latestBookIds = new ArrayList<>();
        for (int i = 0, stringIdsLength = stringIds.length; i < stringIdsLength; i++) {
            String stringId = stringIds[i];
            latestBookIds.add(Long.parseLong(stringId));
        }
    }

    public static ShortcutHelper getInstance() {
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    public final void refreshShortcuts(@NonNull final Context context, ArrayList<Long> bookIds) {
        // Cancelling a refresh still in flight keeps an older list from being published after a
        // newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The snapshot is taken before background work starts, so later edits to latestBookIds do
        // not change this run.
        final List<Long> finalBookIds = new ArrayList<>(bookIds);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        subscription = Observable.fromCallable(() -> {
            final ArrayList<ShortcutInfo> shortcutInfos = new ArrayList<>();
            for (int i = 0; i < finalBookIds.size(); i++) {
                final Context appContext = context.getApplicationContext();
                Intent intent = new Intent(appContext, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction(ACTION_START_READ_BOOK);
                intent.putExtra(EXTRA_BOOK_ID, finalBookIds.get(i));
                // Get the bookinfo from the DB
                String bookTitle = "";
                String coverUrl = null;
                final Book artByIdWithoutSuspendFromDb = bookRepository.getValue().getArtByIdWithoutSuspendFromDb(finalBookIds.get(i));
                final ShortcutBookInfo bookInfo;
                if (artByIdWithoutSuspendFromDb != null) {
                    bookInfo = new ShortcutBookInfo(artByIdWithoutSuspendFromDb.getTitle(), artByIdWithoutSuspendFromDb.getCoverUrl());
                } else
                    bookInfo = null;
                if (bookInfo != null) {
                    bookTitle = bookInfo.title;
                    coverUrl = bookInfo.coverUrl;
                }
                // A book absent from the database or with an empty title is skipped, but its index
                // is still used: if the second book is missing, play_book_2 stays unused and the
                // third book keeps play_book_3.
                if (android.text.TextUtils.isEmpty(bookTitle)) {
                    continue;
                }
                Bitmap bitmap = null;
                if (!android.text.TextUtils.isEmpty(coverUrl)) {
                    try {
                        // Blocks the io thread up to five seconds per cover while Glide loads a
                        // 48dp square bitmap; any failure is logged and the bundled placeholder
                        // drawable is used instead.
                        bitmap = Glide.with(context).asBitmap().load(coverUrl)
                                .submit(UiUtils.dpToPx(48f), UiUtils.dpToPx(48f))
                                .get(5, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        logger.getValue().e(e, "could not load cover bitmap");
                    }
                }

                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut_cover);
                }
                final String id = bookShortcutIds[i];
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, id)
                        .setShortLabel(bookTitle)
                        .setLongLabel(bookInfo == null ? "" : bookInfo.title)
                        .setIcon(Icon.createWithBitmap(bitmap))
                        .setIntent(intent)
                        .build();
                shortcutInfos.add(shortcutInfo);
            }
            // Inserting at index 0 twice puts search first and my books second, ahead of the book
            // shortcuts.
            shortcutInfos.add(0, myBooksShortcut);
            shortcutInfos.add(0, searchShortcut);

            return shortcutInfos;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shortcutInfos -> context.getSystemService(ShortcutManager.class)
                        .setDynamicShortcuts(shortcutInfos), throwable -> logger.getValue().e(throwable, "Error refreshing shortcuts"));
    }

    public void updateLatestBooks(long id) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        // An id already in the list returns early and is not moved to the front.
        if (latestBookIds.size() > 0 && latestBookIds.contains(id)) {
            return;
        }
        // Example: [5, 7, 9] with id 11 becomes [11, 5, 7, 9], is trimmed to [11, 5, 7] and is
        // stored as "11;5;7".
        latestBookIds.add(0, id);
        while (this.latestBookIds.size() > 3) {
            latestBookIds.remove(latestBookIds.size() - 1);
        }
        String idsStr = android.text.TextUtils.join(";", latestBookIds).trim();
        LTPreferences.getInstance().putString("ru.calvovel.android.PREF_LATEST_BOOKS", idsStr);
        refreshShortcuts(LitresApp.getInstance(), latestBookIds);
    }

    public void updateShortcuts(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        // The fixed shortcuts are built once and then reused on later calls.
        if (searchShortcut == null || myBooksShortcut == null) {
            // Shortcut: Search
            Intent searchIntent = new Intent(context, SplashActivity.class);
            searchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            searchIntent.setAction(ACTION_OPEN_SEARCH);
            searchShortcut = new ShortcutInfo.Builder(context, "search")
                    .setShortLabel(context.getString(ru.calvovel.android.audio.R.string.nav_search_title))
                    .setLongLabel(context.getString(ru.calvovel.android.audio.R.string.nav_search_title))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_search))
                    .setIntent(searchIntent)
                    .build();

            // Shortcut: My Books
            Intent myBooksIntent = new Intent(context, SplashActivity.class);
            myBooksIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            myBooksIntent.setAction(ACTION_OPEN_MY_BOOKS);
            myBooksShortcut = new ShortcutInfo.Builder(context, "my_books")
                    .setShortLabel(context.getString(ru.calvovel.android.audio.R.string.nav_my_books_title))
                    .setLongLabel(context.getString(ru.calvovel.android.audio.R.string.nav_my_books_title))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_my_books))
                    .setIntent(myBooksIntent)
                    .build();
        }

        // The application context is the one the background callable captures and passes to Glide.
        refreshShortcuts(context.getApplicationContext(), latestBookIds);
    }

    @Override
    public void userDidLogin() {

    }

    @Override
    public void userDidLogout(@Nullable User user) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        // remove all shortcuts
        LitresApp.getInstance().getSystemService(ShortcutManager.class).removeAllDynamicShortcuts();
        latestBookIds.clear();
        String bookIds = android.text.TextUtils.join(";", latestBookIds).trim();
        LTPreferences.getInstance().putString("ru.calvovel.android.PREF_LATEST_BOOKS", bookIds);
        refreshShortcuts(LitresApp.getInstance(), latestBookIds);
    }

    @Override
    public void didFailToLogin(String message, int messageErrorCode, String error) {

    }

    /**
     * Title and cover URL read from the database for one book shortcut.
     */
    public static final class ShortcutBookInfo {
        public final String title;
        public final String coverUrl;

        public ShortcutBookInfo(String title, String coverUrl) {
            this.title = title;
            this.coverUrl = coverUrl;
        }
    }
}
