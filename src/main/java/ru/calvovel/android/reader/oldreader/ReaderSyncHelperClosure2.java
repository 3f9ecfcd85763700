/*
 * Illegal-state exception with a fixed message about a missing lock id, tied to its helper.
 */
package ru.calvovel.android.reader.oldreader;

class ReaderSyncHelperClosure2 extends IllegalStateException {
   final ReaderSyncHelper this$0;

   public ReaderSyncHelperClosure2(ReaderSyncHelper helper) {
      super("There is no lock id for posting bookmarks");
      this.this$0 = helper;
   }
}
