/*
 * Static helpers for the reader. They store reading positions, bookmarks and selection notes
 * through the DatabaseHelper DAOs and keep a last-sync time per book in shared preferences. They
 * also choose between two copies of a note, hash a book file, and adjust window flags, soft-key
 * backgrounds and brightness. Position writes set the record's synchronized flag to false, while
 * getActualSelection sets the flag on whichever copy it returns. Most database errors are caught
 * and logged, so callers get an empty list, null or no change instead of an exception.
 */
package ru.calvovel.android.network.catalit.oldreader;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.PdfBookmarkDao;
import ru.calvovel.android.db.dao.SelectionNoteDao;
import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.models.SelectionNote;
import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.reader.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderBook;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.managers.LTReadProgressManager;
import ru.calvovel.android.utils.LTLocaleHelper;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public final class ReaderUtils
{
  /**
   * Sentinel that updateScreenBrightness maps to a window brightness of -1.0F instead of a
   * fraction.
   */
  public static final int AUTO_BRIGHTNESS = -1;
  /**
   * Share of a book counted for non-owned books. updateBookPosition applies it as the literal
   * 0.2F, and updatePdfBookPosition applies it as division by 5.
   */
  public static final float FRAGMENT_BOOK_PERCENT = 0.2F;
  /**
   * Bounds that updateScreenBrightness clamps other values to.
   */
  public static final int MAX_BRIGHTNESS = 100;
  public static final int MIN_BRIGHTNESS = 1;

  /**
   * Records the current text position as the book's single position note. An existing note has its
   * xpath, timestamp and percent overwritten; otherwise a new note is created. Either way the note
   * is saved with synchronized false.
   */
  public static void updateBookPosition(ReaderBook book)
  {
    try
    {
      SelectionNoteDao selectionNoteDao = DatabaseHelper.getInstance().getSelectionNoteDao();
      SelectionNote positionForBook = selectionNoteDao.getPositionForBook(book.getHubId());
      // A fragment covers only part of the book, so its percent is scaled down
      int percent = book.isMine() ? book.getPositionPercent() : Math.round(book.getPositionPercent() * 0.2F);
      // The percent reaches the progress manager before the database write, so if the save fails
      // the manager already holds the new value. Example: a non-owned book at 55 percent gives
      // Math.round(11.0F) = 11.
      LTReadProgressManager.INSTANCE.setReadPercent(book.getHubId(), percent);
      if (positionForBook == null)
      {
        // A new note gets a random id and the current time in RequestExecutor's string format, the
        // same format the update branch writes. Its class is "basic", the fallback that
        // getClassNameFromHexColor returns.
        SelectionNote note = new SelectionNote(Utils.getRandId(), book.getHubId(), "", 0, "basic", RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()), book.getCurrentPosition().getPointer(), percent);
        note.setSynchronized(false);
        selectionNoteDao.createOrUpdate(note);
      }
      else
      {
        positionForBook.setXpathStart(book.getCurrentPosition().getPointer());
        positionForBook.setLastUpdate(RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()));
        positionForBook.setPercent("" + percent);
        positionForBook.setSynchronized(false);
        selectionNoteDao.createOrUpdate(positionForBook);
      }
    }
    catch (SQLException e)
    {
      Timber.e(e, "Error saving position for book %s", Long.valueOf(book.getHubId()));
    }
  }

  /**
   * PDF counterpart keyed by hub id and file path. The current pointer must be a decimal page
   * number, because a NumberFormatException from parseInt is not caught here.
   */
  public static void updatePdfBookPosition(ReaderBook book)
  {
    try
    {
      PdfBookmarkDao pdfBookmarkDao = DatabaseHelper.getInstance().getPdfBookmarkDao();
      PdfSelectionNote bookmarkPosition = pdfBookmarkDao.getBookmarkPosition(book.getHubId(), book.getPath());
      int pageNumber = Integer.parseInt(book.getCurrentPosition().getPointer());
      int positionPercent;
      // Non-owned books divide by 5 with truncation, unlike the rounding in updateBookPosition: 58
      // gives 11 here but Math.round(11.6F) = 12 there.
      if (book.isMine())
        positionPercent = book.getPositionPercent();
      else
        positionPercent = book.getPositionPercent() / 5;
      // The manager gets the value before the zero bump below, so it can receive 0 while the
      // bookmark stores 1.
      LTReadProgressManager.INSTANCE.setReadPercent(book.getHubId(), positionPercent);
      // The stored percent is at least 1; e.g. a non-owned book at 4 percent gives 4 / 5 = 0,
      // which is saved as 1.
      if (positionPercent == 0)
        positionPercent = 1;
      if (bookmarkPosition == null)
      {
        PdfSelectionNote note = new PdfSelectionNote(Utils.getRandId(), book.getHubId(), book.getPath(), book.getTitle(), 0, pageNumber, positionPercent);
        note.setSynchronized(false);
        pdfBookmarkDao.createOrUpdate(note);
      }
      else
      {
        bookmarkPosition.setPageNumber(pageNumber);
        bookmarkPosition.setLastUpdate(RequestExecutor._dateToString(LTTimeUtils.getCurrentTime()));
        bookmarkPosition.setPercent("" + positionPercent);
        bookmarkPosition.setSynchronized(false);
        pdfBookmarkDao.createOrUpdate(bookmarkPosition);
      }
    }
    catch (SQLException e)
    {
      Timber.e(e, "Error saving position for  PDF book %s", Long.valueOf(book.getHubId()));
    }
  }

  /**
   * Returns the DAO's bookmarks, or an empty list when the query throws, so callers need no null
   * check.
   */
  public static List<SelectionNote> loadBookmarks(long hubId)
  {
    List<SelectionNote> list = new ArrayList<>();
    try
    {
      list = DatabaseHelper.getInstance().getSelectionNoteDao().getBookmarks(hubId);
    }
    catch (SQLException e)
    {
      Timber.e(e, "error loading bookmarks for book %s", Long.valueOf(hubId));
    }
    return list;
  }

  /**
   * Same fallback to an empty list, but for quotes.
   */
  public static List<SelectionNote> loadQuotes(long hubId)
  {
    List<SelectionNote> list = new ArrayList<>();
    try
    {
      list = DatabaseHelper.getInstance().getSelectionNoteDao().getQuotes(hubId);
    }
    catch (SQLException e)
    {
      Timber.e(e, "error loading quotes for book %s", Long.valueOf(hubId));
    }
    return list;
  }

  /**
   * Converts the reader-side note with ReaderConvertUtils and saves that copy, leaving the passed
   * object unmodified.
   */
  public static void addSelection(ReaderSelectionNote note)
  {
    try
    {
      // Group 3 notes are stored only when they carry text
      if ((note.getGroup() != 3) || ((note.getSelectionText() != null) && (!note.getSelectionText().trim().isEmpty())))
      {
        DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(ReaderConvertUtils.getInversionNote(note));
      }
    }
    catch (SQLException e)
    {
      // Failures are only printed, so the caller cannot tell whether the note was saved.
      e.printStackTrace();
    }
  }

  /**
   * Applies the same text filter to an app-model note, which is saved as is without conversion.
   */
  public static void addSelection(SelectionNote note)
  {
    try
    {
      if ((note.getGroup() != 3) || ((note.getSelectionText() != null) && (!note.getSelectionText().trim().isEmpty())))
        DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(note);
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Same body as the reader-side addSelection, because createOrUpdate handles both a new note and
   * an existing one.
   */
  public static void updateSelection(ReaderSelectionNote note)
  {
    try
    {
      if ((note.getGroup() != 3) || ((note.getSelectionText() != null) && (!note.getSelectionText().trim().isEmpty())))
      {
        DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(ReaderConvertUtils.getInversionNote(note));
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Soft delete: the converted copy is saved with its deleted flag set instead of removing the
   * row. The passed reader note keeps its old flag.
   */
  public static void markAsDeleted(ReaderSelectionNote note)
  {
    try
    {
      SelectionNote inversionNote = ReaderConvertUtils.getInversionNote(note);
      inversionNote.setDeleted(true);
      DatabaseHelper.getInstance().getSelectionNoteDao().createOrUpdate(inversionNote);
    }
    catch (SQLException e)
    {
      Timber.e(e, "Error removing bookmark for book %s", Long.valueOf(note.getHubId()));
    }
  }

  /**
   * Unlike markAsDeleted, this sets the flag on the passed object itself, so the caller's note
   * reads as deleted even if the save fails.
   */
  public static void markAsDeletedPdf(PdfSelectionNote note)
  {
    try
    {
      note.setDeleted(true);
      DatabaseHelper.getInstance().getPdfBookmarkDao().createOrUpdate(note);
    }
    catch (SQLException e)
    {
      Timber.e(e, "Error removing bookmark for book %s", Long.valueOf(note.getHubId()));
    }
  }

  /**
   * Returns null both when the book has no position note and when the query fails.
   */
  public static SelectionNote loadPositionForBook(long hubId)
  {
    SelectionNoteDao selectionNoteDao = DatabaseHelper.getInstance().getSelectionNoteDao();
    try
    {
      return selectionNoteDao.getPositionForBook(hubId);
    }
    catch (SQLException e)
    {
      Timber.e(e, "Error while getting position for book %s ", Long.valueOf(hubId));
      return null;
    }
  }

  /**
   * Delegates straight to the DAO with no error handling of its own.
   */
  public static int loadPercentPositionPdfBook(long hubId)
  {
    return DatabaseHelper.getInstance().getPdfBookmarkDao().getBookPercent(hubId);
  }

  /**
   * Stamps the sync time with LTTimeUtils' current time.
   */
  public static void saveLastSyncTime(long hubId)
  {
    saveLastSyncTime(hubId, LTTimeUtils.getCurrentTime());
  }

  // Sync times are kept per book under the key "SYNC" + hub id
  public static void saveLastSyncTime(long hubId, long time)
  {
    // apply updates the in-memory preferences at once and writes to disk in the background, so
    // getLastSyncTime sees the value immediately.
    LTPreferences.getInstance().getmPrefs().edit().putLong("SYNC" + hubId, time).apply();
  }

  public static long getLastSyncTime(long hubId)
  {
    // Books never synced read as 0.
    return LTPreferences.getInstance().getmPrefs().getLong("SYNC" + hubId, 0L);
  }

  /**
   * Does nothing for a null activity. The hide branch picks its decor-view flags by API level: 19
   * and up, 16 to 18, or older.
   */
  public static void setSystemUiVisibility(@Nullable Activity activity, boolean visible)
  {
    if (activity == null)
      return;
    if (!visible)
    {
      // Fullscreen, with immersive sticky flags where the platform supports them
      activity.getWindow().setFlags(1024, 1024);
      int flags = Build.VERSION.SDK_INT >= 19 ? 5890 : Build.VERSION.SDK_INT >= 16 ? 257 : 1;
      activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
    else
    {
      activity.getWindow().clearFlags(1024);
      activity.getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= 16 ? 1280 : 0);
    }
  }

  /**
   * Streams the file behind a content URI through an MD5 digest in 1 KB chunks and returns
   * uppercase hex. Both streams close via try-with-resources. Any exception, including a null
   * descriptor, is printed and yields null.
   */
  public static String fileToMD5(Uri uri)
  {
    try (ParcelFileDescriptor descriptor = LitresApp.getInstance().getContentResolver().openFileDescriptor(uri, "r");
         InputStream stream = new FileInputStream(descriptor.getFileDescriptor()))
    {
      byte[] buffer = new byte[1024];
      MessageDigest digest = MessageDigest.getInstance("MD5");
      int read = 0;
      // read returns -1 at end of stream, which ends the loop; only positive counts are fed to the
      // digest.
      while (read != -1)
      {
        read = stream.read(buffer);
        if (read > 0)
          digest.update(buffer, 0, read);
      }
      return convertHashToString(digest.digest());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Adding 256 turns each byte into a three-digit hex number whose leading 1 is dropped, which
   * keeps leading zeros. For example, byte 0x0A gives 266, then "10a", then "0a", uppercased to
   * "0A". A 16-byte MD5 yields 32 characters.
   */
  private static String convertHashToString(byte[] hash)
  {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < hash.length; i++)
      builder.append(Integer.toString((hash[i] & 0xFF) + 256, 16).substring(1));
    return builder.toString().toUpperCase();
  }

  /**
   * Picks which of two copies of one note to keep and sets the winner's synchronized flag,
   * mutating the returned argument. Both arguments must be non-null. The deleted flags matter only
   * when both are deleted and when times tie.
   */
  public static SelectionNote getActualSelection(SelectionNote note, SelectionNote otherNote)
  {
    boolean onlyNoteDeleted = note.isDeleted() && !otherNote.isDeleted();
    boolean onlyOtherDeleted = otherNote.isDeleted() && !note.isDeleted();
    boolean noneDeleted = !otherNote.isDeleted() && !note.isDeleted();
    // Both deleted: nothing to keep
    if (!onlyNoteDeleted && !onlyOtherDeleted && !noneDeleted)
      return null;
    int compareToByTime = note.compareToByTime(otherNote);
    // otherNote wins when compareToByTime returns anything but 1 or 0, or returns 0 while only
    // otherNote is deleted. Example: equal times with otherNote deleted return otherNote, marked
    // synchronized.
    if (compareToByTime != 1 && (compareToByTime != 0 || !noneDeleted && !onlyNoteDeleted))
    {
      otherNote.setSynchronized(true);
      return otherNote;
    }
    // note wins on 1, and on 0 when neither copy or only note is deleted; it is returned flagged
    // unsynchronized.
    note.setSynchronized(false);
    return note;
  }

  /**
   * The three background views are first set to visibility 8, and at most one is then set to 0,
   * sized to the soft-key bar and colored. When show is false, the activity is in multi-window on
   * API 24+, or the bar height is 0, all three stay at 8.
   */
  public static void updateBottomViewBehindSoftKeys(boolean show, int color, Activity activity, boolean inMultiWindow)
  {
    View bottomView = activity.findViewById(R.id.bottom_background_view);
    View endView = activity.findViewById(R.id.v_end_background_reader);
    View startView = activity.findViewById(R.id.v_start_background_reader);
    bottomView.setVisibility(8);
    endView.setVisibility(8);
    startView.setVisibility(8);
    if (show && (Build.VERSION.SDK_INT < 24 || !inMultiWindow))
    {
      int orientation = activity.getResources().getConfiguration().orientation;
      // The keys count as bottom-placed in orientation 1 or on tablets. getSoftButtonsBarHeight
      // uses the same test to choose between height and width.
      boolean keysAtBottom = orientation == 1 || Utils.isTablet(activity);
      int softButtonsBarHeight = getSoftButtonsBarHeight(inMultiWindow, activity);
      if (softButtonsBarHeight != 0)
      {
        if (keysAtBottom)
        {
          bottomView.setVisibility(0);
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)bottomView.getLayoutParams();
          layoutParams.height = softButtonsBarHeight;
          bottomView.setLayoutParams(layoutParams);
          bottomView.setBackgroundColor(color);
        }
        else
        {
          // If the measured bar is narrower than 48 dp in pixels, the method returns with all
          // views still at 8. Otherwise the side strip is exactly 48 dp wide, not the measured
          // size.
          int sideWidth = UiUtils.dpToPx(48.0F);
          if (softButtonsBarHeight < sideWidth)
            return;
          // In reverse landscape the soft keys are on the start side
          View sideView = endView;
          if (activity.getWindowManager().getDefaultDisplay().getRotation() == 3)
            sideView = startView;
          sideView.setVisibility(0);
          ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)sideView.getLayoutParams();
          layoutParams.width = sideWidth;
          sideView.setLayoutParams(layoutParams);
          sideView.setBackgroundColor(color);
        }
      }
    }
  }

  /**
   * Soft-key bar size in pixels. It is 0 in multi-window on API 24+, below API 17, or when the
   * real and usable sizes match.
   */
  public static int getSoftButtonsBarHeight(boolean inMultiWindow, Activity activity)
  {
    if ((Build.VERSION.SDK_INT >= 24) && (inMultiWindow))
      return 0;
    if (Build.VERSION.SDK_INT >= 17)
    {
      // Difference between the real display size and the usable size
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Usable sizes are copied out before getRealMetrics overwrites the same DisplayMetrics
      // object.
      int usableHeight = metrics.heightPixels;
      int usableWidth = metrics.widthPixels;
      activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
      int realHeight = metrics.heightPixels;
      int realWidth = metrics.widthPixels;
      // Phones outside orientation 1 measure the width difference, while others measure the
      // height; e.g. a real height of 1920 and a usable 1794 give 126. A zero or negative
      // difference falls through to 0.
      if (activity.getResources().getConfiguration().orientation != 1 && !Utils.isTablet(activity))
      {
        if (realWidth > usableWidth)
          return realWidth - usableWidth;
      }
      else if (realHeight > usableHeight)
      {
        return realHeight - usableHeight;
      }
    }
    return 0;
  }

  public static void updateScreenBrightness(@NonNull Activity activity, int brightness)
  {
    // Clamp to 1..100, keeping -1 for automatic brightness
    if ((brightness < 1) && (brightness != -1))
      brightness = 1;
    else if (brightness > 100)
      brightness = 100;
    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
    // Example: 0 becomes 1 and is applied as 0.01F, and 250 becomes 100 and is applied as 1.0F.
    if (brightness == -1)
      attributes.screenBrightness = -1.0F;
    else
      attributes.screenBrightness = (brightness / 100.0F);
    // The edited attributes take effect only once written back to the window.
    activity.getWindow().setAttributes(attributes);
  }

  /**
   * Looks up a color value by class name in two parallel resource arrays matched by index, so both
   * arrays must keep the same order. An unknown name falls back to the
   * reader_color_palette_popup_0 string.
   */
  public static String getValueFromClassName(String className, Resources resources)
  {
    String[] values = resources.getStringArray(R.array.settings_palette_popup_colors_values);
    String[] names = resources.getStringArray(R.array.settings_palette_popup_colors_names);
    for (int i = 0; i < names.length; i++)
      if (names[i].equals(className))
        return values[i];
    return resources.getString(R.string.reader_color_palette_popup_0);
  }

  /**
   * Reverse lookup of getValueFromClassName; an unknown color maps to "basic".
   */
  public static String getClassNameFromHexColor(String hexColor, Resources resources)
  {
    String[] values = resources.getStringArray(R.array.settings_palette_popup_colors_values);
    String[] names = resources.getStringArray(R.array.settings_palette_popup_colors_names);
    for (int i = 0; i < values.length; i++)
      if (values[i].equals(hexColor))
        return names[i];
    return "basic";
  }

  /**
   * Font size plus half the line spacing, truncated: a 30 px font with 9 px spacing gives 34, and
   * a null style gives 0.
   */
  public static int getLineHeight(@javax.annotation.Nullable OReaderBookStyle style)
  {
    if (style == null)
      return 0;
    return (int)(style.getFontSizeInPixel() + style.getLineSpacingInPixel() / 2.0F);
  }

  /**
   * Recycles each bitmap and then empties the list, so the list must be mutable; cleanBitmap skips
   * null and already recycled entries.
   */
  public static void cleanBitmapList(List<Bitmap> list)
  {
    for (Bitmap bitmap : list)
      cleanBitmap(bitmap);
    list.clear();
  }

  public static void cleanBitmap(Bitmap bitmap)
  {
    if ((bitmap != null) && (!bitmap.isRecycled()))
      bitmap.recycle();
  }

  /**
   * Formats the value as a percent in the current locale and pads it with spaces: 5 gives "  5%
   * ", 50 gives " 50% ", and 100 stays "100%".
   */
  public static String getBrightnessText(int brightness)
  {
    String text = String.format(LTLocaleHelper.getInstance().getCurrentLocale(), "%d%%", Integer.valueOf(brightness));
    // Pad short values so the label keeps a steady width
    if (text.length() == 2)
      text = String.format("  %s  ", text);
    else if (text.length() == 3)
      text = String.format(" %s ", text);
    return text;
  }
}
