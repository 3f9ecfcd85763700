/*
 * Client exception carrying a server error code and message, plus a reference to the helper it was
 * raised for.
 */
package ru.calvovel.android.reader.oldreader;

import ru.calvovel.android.network.exceptions.CatalitClientException;

class ReaderSyncHelper$1 extends CatalitClientException {
   final ReaderSyncHelper this$0;

   public ReaderSyncHelper$1(ReaderSyncHelper helper, int code, String message) {
      super(code, message);
      this.this$0 = helper;
   }
}
