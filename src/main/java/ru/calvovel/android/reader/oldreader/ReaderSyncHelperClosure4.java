/*
 * Client exception that keeps the server's error code and message together with the helper that
 * created it.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.exceptions.CatalitClientException;

class ReaderSyncHelperClosure4 extends CatalitClientException {
   final ReaderSyncHelper this$0;

   public ReaderSyncHelperClosure4(ReaderSyncHelper helper, int code, String message) {
      super(code, message);
      this.this$0 = helper;
   }
}
