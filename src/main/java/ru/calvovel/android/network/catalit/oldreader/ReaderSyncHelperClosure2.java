/*
 * Checked CatalitClientException subtype built from an int status and a message, also holding a
 * ReaderSyncHelper reference.
 */
package ru.calvovel.android.network.catalit.oldreader;

import ru.calvovel.android.network.catalit.exceptions.CatalitClientException;

class ReaderSyncHelperClosure2
  extends CatalitClientException
{
  final ReaderSyncHelper helper;

  ReaderSyncHelperClosure2(ReaderSyncHelper helper, int status, String message)
  {
    super(status, message);
    this.helper = helper;
  }
}
