/*
 * RxJava Action1 callback that ignores its argument and moves a PDF reader to the captured
 * bookmark. It uses the bookmark's page and its last-updated time.
 */
package ru.calvovel.android.network.catalit.oldreader;

import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.network.catalit.RequestExecutor;
import ru.calvovel.android.reader.entities.BookPosition;
import ru.calvovel.android.ui.activities.PdfReaderActivity;

import rx.functions.Action1;

// Moves an open PDF reader to the page of the synced bookmark
class ReaderSyncHelperClosure
  implements Action1<Object>
{
  /**
   * Kept from construction; call does not read it.
   */
  final ReaderSyncHelper helper;
  final PdfSelectionNote finalBookmark;

  ReaderSyncHelperClosure(ReaderSyncHelper helper, PdfSelectionNote finalBookmark)
  {
    this.helper = helper;
    this.finalBookmark = finalBookmark;
  }

  @Override
  public void call(Object object)
  {
    // Acts only when ReaderSyncHelper's static readerActivity is a PdfReaderActivity, so a null or
    // other activity makes the call a no-op. The page number is passed as a string position and
    // the timestamp is parsed by RequestExecutor._parseDate.
    if ((ReaderSyncHelper.readerActivity instanceof PdfReaderActivity)) {
      ((PdfReaderActivity)ReaderSyncHelper.readerActivity).updateCurrentPosition(new BookPosition("" + this.finalBookmark.getPageNumber()), ru.calvovel.catalit.RequestExecutor._parseDate(this.finalBookmark.getLastUpdated()), true);
    }
  }
}
