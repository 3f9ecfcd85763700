/*
 * Unchecked IllegalStateException carrying a message together with a ReaderSyncHelper reference.
 */
package ru.calvovel.android.network.catalit.oldreader;

class ReaderSyncHelperClosure3
  extends IllegalStateException
{
  final ReaderSyncHelper helper;

  ReaderSyncHelperClosure3(ReaderSyncHelper helper, String message)
  {
    super(message);
    this.helper = helper;
  }
}
