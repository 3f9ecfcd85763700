/*
 * Static helpers for the reader screen. They cover system bars, the navigation-bar background
 * strips and screen brightness, mapping highlight colour names to colour ints, enum values and
 * labels, and storing selection notes, bookmarks and reading positions through the shared
 * DatabaseHelper. They also pick which of a local and a remote note wins during sync and keep
 * per-book sync times in LTPreferences. Methods share no state of their own; database methods are
 * marked for worker threads and view methods for the main thread.
 */
package ru.calvovel.android.reader.oldreader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.PdfBookmarkDao;
import ru.calvovel.android.core.db.dao.SelectionNoteDao;
import ru.calvovel.android.core.models.BaseSelectionNote;
import ru.calvovel.android.core.models.PdfSelectionNote;
import ru.calvovel.android.core.models.SelectionNote;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.managers.LTReadProgressManager;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

/**
 * Holds only constants and static methods; all shared state lives in the DatabaseHelper and
 * LTPreferences singletons it reaches.
 */
public final class ReaderUtils {

    /**
     * Used in updateBookPosition to scale the stored percent for a book that is neither owned nor
     * free to read, e.g. 50 * 0.2 = 10.
     */
    public static final float FRAGMENT_BOOK_PERCENT = 0.2f; //only 20 percents of book can be read without purchase
    /**
     * Passed to updateScreenBrightness, it becomes screenBrightness -1f, which tells the window to
     * use the system brightness setting.
     */
    public static final int AUTO_BRIGHTNESS = -1;
    /**
     * Upper clamp for updateScreenBrightness and the divisor turning a percent into the 0..1
     * window brightness.
     */
    public static final int MAX_BRIGHTNESS = 100;
    /**
     * Lower clamp for updateScreenBrightness, so a manual brightness never reaches 0.
     */
    public static final int MIN_BRIGHTNESS = 1;

    /**
     * Hides all three background views first, so a strip shown by an earlier call is cleared even
     * when nothing is shown now. Then one strip, 48dp thick and painted with the given colour, is
     * shown behind the navigation bar. It is the bottom strip in portrait or on tablets, otherwise
     * a side strip on the side reported by the activity.
     */
    @MainThread
    public static void updateBottomViewBehindSoftKeys(boolean liveUpdate, final int backgroundBottomViewColor, final Activity activity, boolean hideSoftKeys){
        View bottomView = activity.findViewById(R.id.bottom_background_view);
        View endViewBackgroundReader = activity.findViewById(R.id.v_end_background_reader);
        View startViewBackgroundReader = activity.findViewById(R.id.v_start_background_reader);
        bottomView.setVisibility(View.GONE);
        endViewBackgroundReader.setVisibility(View.GONE);
        startViewBackgroundReader.setVisibility(View.GONE);

        // Below Android N the hideSoftKeys flag does not block the strip, matching
        // getSoftButtonsBarHeight, which also measures the bar on those versions regardless of the
        // flag.
        if (liveUpdate && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !hideSoftKeys)){
            boolean vertLayout = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Utils.isTablet(activity);
            // A zero height means there is no navigation bar to cover, so all strips stay hidden.
            if (ReaderUtils.getSoftButtonsBarHeight(hideSoftKeys , activity) == 0)
                return;

            if (vertLayout){
                bottomView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)bottomView.getLayoutParams();
                // The strip uses a fixed 48dp, not the measured bar height.
                params.height = UiUtils.dpToPx(48);
                bottomView.setLayoutParams(params);
                bottomView.setBackgroundColor(backgroundBottomViewColor);
            } else {
                int dp48 = UiUtils.dpToPx(48);
                // In landscape on a phone the activity must implement StubSideProvider, or this
                // cast throws ClassCastException; START picks the start view, any other value the
                // end view.
                View stubView = ((StubSideProvider) activity).getStubSide() == StubSide.START ? startViewBackgroundReader : endViewBackgroundReader;
                stubView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)stubView.getLayoutParams();
                params.width = dp48;
                stubView.setLayoutParams(params);
                stubView.setBackgroundColor(backgroundBottomViewColor);
            }
        }
    }

    /**
     * Finds the navigation bar size as the difference between the full display (getRealMetrics)
     * and the usable area (getMetrics). Portrait or tablet compares heights, e.g. 1920 - 1794 =
     * 126; landscape on a phone compares widths. Never negative, and 0 on Android N or later when
     * soft keys are hidden.
     */
    @AnyThread
    public static int getSoftButtonsBarHeight(boolean hideSoftKeys, Activity activity) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && hideSoftKeys)){
            return 0;
        }

        // One DisplayMetrics object is filled twice, so the usable sizes are copied to locals
        // before getRealMetrics overwrites them.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        int usableWidth = metrics.widthPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        int realWidth = metrics.widthPixels;
        boolean vertLayout = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || Utils.isTablet(activity);
        if (vertLayout){
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        } else {
            if (realWidth > usableWidth)
                return realWidth - usableWidth;
            else
                return 0;
        }
    }

    /**
     * Looks the name up in the palette names array, which must hold at least 9 entries (indices 0
     * to 8) or this throws. Indices 0, 1 and 8 give gray, 5 and 7 share blue, and a null or
     * unknown name also gives gray. The branches mirror getEnumValueFromClassName, so both must be
     * changed together.
     */
    @AnyThread
    public static int getValueFromClassName(String name, Context context) {
        Resources res = context.getResources();
        String[] colorsName = res.getStringArray(R.array.settings_palette_popup_colors_names);
        if (TextUtils.equals(name, colorsName[0])
                || TextUtils.equals(name, colorsName[1])
                || TextUtils.equals(name, colorsName[8])) {
            return ContextCompat.getColor(context, R.color.gray_reader_selection);
        } else if (TextUtils.equals(name, colorsName[2])) {
            return ContextCompat.getColor(context, R.color.india_green);
        } else if (TextUtils.equals(name, colorsName[3])) {
            return ContextCompat.getColor(context, R.color.peach_reader_selection);
        } else if (TextUtils.equals(name, colorsName[4])) {
            return ContextCompat.getColor(context, R.color.red_reader_selection);
        } else if (TextUtils.equals(name, colorsName[5]) || TextUtils.equals(name, colorsName[7])) {
            return ContextCompat.getColor(context, R.color.blue_reader_selection);
        } else if (TextUtils.equals(name, colorsName[6])) {
            return ContextCompat.getColor(context, R.color.purple_reader_selection);
        } else {
            return ContextCompat.getColor(context, R.color.gray_reader_selection);
        }
    }

    /**
     * Any ordinal above 5 yields the literal "basic" rather than a resource string, so that label
     * is not localized.
     */
    @AnyThread
    public static String getClassNameFromHexColor(SelectionMenuChangeColorView.SelectionColor selectionColor, Resources res) {
        // labels follow the declaration order of SelectionColor
        switch (selectionColor.ordinal()) {
            case 0:
                return res.getString(R.string.important_label);
            case 1:
                return res.getString(R.string.interesting_label);
            case 2:
                return res.getString(R.string.hot_label);
            case 3:
                return res.getString(R.string.funny_label);
            case 4:
                return res.getString(R.string.cool_label);
            case 5:
                return res.getString(R.string.default_label);
            default:
                return "basic";
        }
    }

    /**
     * A null or unknown name matches no array entry and falls through to GRAY. The array must hold
     * at least 9 entries, and the grouping of indices matches getValueFromClassName.
     */
    @AnyThread
    public static SelectionMenuChangeColorView.SelectionColor getEnumValueFromClassName(@Nullable String name, Context context) {
        Resources res = context.getResources();
        String[] colorsName = res.getStringArray(R.array.settings_palette_popup_colors_names);
        if (TextUtils.equals(name, colorsName[0])
                || TextUtils.equals(name, colorsName[1])
                || TextUtils.equals(name, colorsName[8])) {
            return SelectionMenuChangeColorView.SelectionColor.GRAY;
        } else if (TextUtils.equals(name, colorsName[2])) {
            return SelectionMenuChangeColorView.SelectionColor.GREEN;
        } else if (TextUtils.equals(name, colorsName[3])) {
            return SelectionMenuChangeColorView.SelectionColor.PEACH;
        } else if (TextUtils.equals(name, colorsName[4])) {
            return SelectionMenuChangeColorView.SelectionColor.RED;
        } else if (TextUtils.equals(name, colorsName[5]) || TextUtils.equals(name, colorsName[7])) {
            return SelectionMenuChangeColorView.SelectionColor.BLUE;
        } else if (TextUtils.equals(name, colorsName[6])) {
            return SelectionMenuChangeColorView.SelectionColor.PURPLE;
        } else {
            return SelectionMenuChangeColorView.SelectionColor.GRAY;
        }
    }

    /**
     * A note in group 3 is saved only when its text has non-whitespace content; notes of any other
     * group are saved whatever their text. createOrUpdate inserts a new row or overwrites the one
     * with the same id. A SQLException is only printed, so the caller cannot tell the write
     * failed.
     */
    @WorkerThread
    public static void addSelection(SelectionNote selection) {
        try {
            if (selection.getGroup() != 3 || (selection.getSelectionText() != null && !selection.getSelectionText().trim().isEmpty())) {
                DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(selection);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The group 3 empty-text check runs on the reader-side note before
     * ReaderConvertUtils.getInversionNote turns it into a SelectionNote for the DAO.
     */
    @WorkerThread
    public static void addSelection(ReaderSelectionNote selection) {
        try {
            if (selection.getGroup() != 3 || (selection.getSelectionText() != null && !selection.getSelectionText().trim().isEmpty())) {
                DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(ReaderConvertUtils.getInversionNote(selection));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * No separate update path: the insert-or-update in addSelection already overwrites an existing
     * row, and the same group 3 text check applies.
     */
    @WorkerThread
    public static void updateSelection(ReaderSelectionNote selection) {
        addSelection(selection);
    }

    /**
     * On a database error the empty list created up front is returned instead of the DAO result.
     */
    @WorkerThread
    public static List<SelectionNote> loadBookmarks(long hubId) {
        List<SelectionNote> noteList = new ArrayList<>();
        try {
            noteList = DatabaseHelper.getInstance().getSelectionNoteDao().getBookmarks(hubId);
        } catch (SQLException e) {
            Timber.e(e, "error loading bookmarks for book %s", hubId);
        }
        return noteList;
    }

    /**
     * Same fallback as loadBookmarks: a database error yields the empty list made before the
     * query.
     */
    @WorkerThread
    public static List<SelectionNote> loadQuotes(long hubId) {
        List<SelectionNote> quotes = new ArrayList<>();
        try {
            quotes = DatabaseHelper.getInstance().getSelectionNoteDao().getQuotes(hubId);
        } catch (SQLException e) {
            Timber.e(e, "error loading quotes for book %s", hubId);
        }
        return quotes;
    }

    /**
     * A soft delete: the note is converted, flagged deleted and written back, so the row stays
     * with its deleted flag set, which getActualSelection then weighs against the remote copy.
     */
    @WorkerThread
    public static void markAsDeleted(ReaderSelectionNote selection) {
        try {
            SelectionNote note = ReaderConvertUtils.getInversionNote(selection);
            note.setDeleted(true);
            DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(note);
        } catch (SQLException e) {
            Timber.e(e, "Error removing bookmark for book %s", selection.getHubId());
        }
    }

    /**
     * When both notes are deleted there is nothing to keep and null is returned. Otherwise
     * compareToByTime decides, and local wins only on a result of exactly 1, or on a tie when both
     * are alive or only local is deleted. For example, a tie where only remote is deleted picks
     * remote. The winner is changed in place: local is marked unsynchronized and remote
     * synchronized.
     */
    public static SelectionNote getActualSelection(SelectionNote local, SelectionNote remote){
        boolean localDeleted = local.isDeleted() && !remote.isDeleted();
        boolean remoteDeleted = remote.isDeleted() && !local.isDeleted();
        boolean bothAlive = !remote.isDeleted() && !local.isDeleted();
        if (localDeleted || remoteDeleted || bothAlive){
            int result = local.compareToByTime(remote);
            SelectionNote resultNote;
            if (result == 1 || (result == 0 && (bothAlive || localDeleted))){
                resultNote = local;
                resultNote.setSynchronized(false);
            } else {
                resultNote = remote;
                resultNote.setSynchronized(true);
            }
            return resultNote;
        } else {
            return null;
        }
    }

    /**
     * A null activity is ignored. False hides the status bar with FLAG_FULLSCREEN and the
     * navigation bar in sticky immersive mode. True clears the fullscreen flag but keeps
     * LAYOUT_STABLE and LAYOUT_FULLSCREEN, so content still lays out behind the status bar.
     */
    @MainThread
    public static void setSystemUiVisibility(@Nullable Activity activity, final boolean visibility) {
        if (activity == null) return;
        if (!visibility) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * Returns 0 for a null style. Only the spacing is halved before adding, then the sum is
     * truncated, e.g. 40 + 9 / 2 = 44.5, which gives 44.
     */
    @AnyThread
    public static int getLineHeight(@javax.annotation.Nullable OReaderBookStyle readerBookStyle) {
        if (readerBookStyle == null) {
            return 0;
        }
        float textSize = readerBookStyle.getFontSizeInPixel();
        return (int) (textSize + readerBookStyle.getLineSpacingInPixel() / 2);
    }

    /**
     * Reads the key "SYNC" plus the id, e.g. "SYNC42" for hub 42, the same key saveLastSyncTime
     * writes; 0 when nothing was saved.
     */
    @AnyThread
    public static long getLastSyncTime(final long hubId) {
        return LTPreferences.getInstance().getmPrefs().getLong("SYNC" + hubId, 0);
    }

    /**
     * Loads the book's existing position row, updates it or creates one, and always marks it
     * unsynchronized before the upsert. The stored percent is scaled for a book neither owned nor
     * free, e.g. round(7 * 0.2) = round(1.4) = 1. The same scaled value goes to
     * LTReadProgressManager and to the row.
     */
    @WorkerThread
    public static void updateBookPosition(ReaderBook book) {
        try {
            SelectionNoteDao dao = DatabaseHelper.getInstance().getSelectionNoteDao();
            SelectionNote position = dao.getPositionForBook(book.getHubId());
            int trialPercent = book.getPositionPercent();
            if (!book.isMine() && !BookHelper.isBookAvailableForFreeReading(book)) {
                trialPercent = Math.round(trialPercent * FRAGMENT_BOOK_PERCENT);
            }
            // Progress is not reported for hub id -2, but the position row is still written.
            if (book.getHubId() != -2L) {
                LTReadProgressManager.INSTANCE.setReadPercent(book.getHubId(), trialPercent);
            }
            if (position == null) {
                // A missing row gets a random id and the current time as its last update, with the
                // current pointer as its start.
                position = new SelectionNote(Utils.getRandId(), book.getHubId(), 0,
                        RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()),
                        book.getCurrentPosition().getPointer(), trialPercent);
                position.setSynchronized(false);
                dao.createOrUpdate(position);
            } else {
                position.setXpathStart(book.getCurrentPosition().getPointer());
                position.setLastUpdate(RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()));
                position.setPercent(trialPercent);
                position.setSynchronized(false);
                dao.createOrUpdate(position);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error saving position for book %s", book.getHubId());
        }

    }

    /**
     * Recycles every bitmap and then empties the list, so no recycled bitmap stays reachable
     * through it; the list must be mutable. Null entries are skipped by cleanBitmap.
     */
    @MainThread
    public static void cleanBitmapList(List<Bitmap> bitmapList){
        for (Bitmap bitmap : bitmapList){
            cleanBitmap(bitmap);
        }
        bitmapList.clear();
    }

    /**
     * Null-safe; the isRecycled check avoids recycling the same bitmap twice.
     */
    @AnyThread
    public static void cleanBitmap(Bitmap bitmap){
        if (bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

    /**
     * Clamps the input, e.g. 0 or -5 become 1 and 150 becomes 100, while -1 passes through. The
     * result is written as a window fraction such as 75 to 0.75f. The attributes must be set back
     * on the window for the change to take effect.
     */
    @MainThread
    public static void updateScreenBrightness(@NonNull Activity activity, int percent) {
        if (percent < MIN_BRIGHTNESS && percent != AUTO_BRIGHTNESS) { // -1 is for automatic brightness
            percent = MIN_BRIGHTNESS;
        } else if (percent > MAX_BRIGHTNESS) {
            percent = MAX_BRIGHTNESS;
        }

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        if (percent == AUTO_BRIGHTNESS) {
            layoutParams.screenBrightness = -1f;
        } else {
            layoutParams.screenBrightness = (float) percent / (float) MAX_BRIGHTNESS;
        }
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Formats the value with the app's current locale, then pads short results with spaces, e.g.
     * "5%" becomes "  5%  " and "50%" becomes " 50% ", while "100%" is left as it is.
     */
    @SuppressLint("DefaultLocale")
    @NonNull
    public static String getBrightnessText(int brightness) {
        String text = String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "%d%%", brightness);
        if (text.length() == 2) {
            text = String.format("  %s  ", text);
        } else if (text.length() == 3) {
            text = String.format(" %s ", text);
        }
        return text;
    }

    /**
     * Returns the DAO's result as it is, or null after a database error, which is logged.
     */
    @WorkerThread
    @Nullable
    public static SelectionNote loadPositionForBook(long hubId) {
        SelectionNoteDao dao = DatabaseHelper.getInstance().getSelectionNoteDao();
        try {
            return dao.getPositionForBook(hubId);
        } catch (SQLException e) {
            Timber.e(e, "Error while getting position for book %s ", hubId);
            return null;
        }
    }


    /**
     * The current pointer must be an integer page number; only SQLException is caught here. A book
     * that is not owned has its percent divided by 5 with integer division, e.g. 47 / 5 = 9.
     * LTReadProgressManager gets that value as it is, while the row stores 1 in place of 0.
     */
    @WorkerThread
    public static void updatePdfBookPosition(ReaderBook book) {
        try {
            PdfBookmarkDao dao = DatabaseHelper.getInstance().getPdfBookmarkDao();
            PdfSelectionNote position = dao.getBookmarkPosition(book.getHubId(), book.getPath());
            int pageNumber = Integer.parseInt(book.getCurrentPosition().getPointer());
            int positionPercent;
            if (book.isMine()) {
                positionPercent = book.getPositionPercent();
            } else {
                positionPercent = book.getPositionPercent() / 5;
            }
            LTReadProgressManager.INSTANCE.setReadPercent(book.getHubId(), positionPercent);
            // a zero percent is stored as 1
            int percent = positionPercent == 0 ? 1 : positionPercent;
            if (position == null) {
                position = new PdfSelectionNote(Utils.getRandId(), book.getHubId(),
                        0, pageNumber, percent);

                position.setSynchronized(false);
                dao.createOrUpdate(position);
            } else {
                position.setPageNumber(pageNumber);
                position.setLastUpdate(RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()));
                position.setPercent(percent);
                position.setSynchronized(false);
                dao.createOrUpdate(position);
            }
        } catch (SQLException e) {
            Timber.e(e, "Error saving position for  PDF book %s", book.getHubId());
        }
    }

    /**
     * Calls the DAO directly on the calling thread with no error handling.
     */
    @MainThread
    public static int loadPercentPositionPdfBook(long hubId) {
        return DatabaseHelper.getInstance().getPdfBookmarkDao().getBookPercent(hubId);
    }

    /**
     * Changes the passed note in place and writes it back with the deleted flag set, unlike
     * markAsDeleted, which converts a copy first.
     */
    @WorkerThread
    public static void markAsDeletedPdf(PdfSelectionNote selection) {
        try {
            selection.setDeleted(true);
            DatabaseHelper.getInstance().getPdfBookmarkDao().createOrUpdate(selection);
        } catch (SQLException e) {
            Timber.e(e, "Error removing bookmark for book %s", selection.getHubId());
        }
    }

    /**
     * apply() updates the in-memory preferences at once, so getLastSyncTime sees the value before
     * it is written to disk.
     */
    @AnyThread
    public static void saveLastSyncTime(final long hubId, long currentTime) {
        LTPreferences.getInstance().getmPrefs().edit().putLong("SYNC" + hubId, currentTime).apply();
    }

    /**
     * Stamps the sync time with LTTimeUtils' current time.
     */
    @AnyThread
    public static void saveLastSyncTime(final long hubId) {
        saveLastSyncTime(hubId, LTTimeUtils.getCurrentTime());
    }

    /**
     * Must be implemented by any activity passed to updateBottomViewBehindSoftKeys that can end up
     * in the side-strip case.
     */
    public interface StubSideProvider {
        StubSide getStubSide();
    }

    /**
     * Picks the side strip in updateBottomViewBehindSoftKeys: START shows the start view, END the
     * end view.
     */
    public enum StubSide {START, END}
}
