/*
 * CatalitClientException subtype constructed from an int status, a message and a ReaderSyncHelper
 * that it stores.
 */
package ru.calvovel.android.network.catalit.oldreader;

import ru.calvovel.android.network.catalit.exceptions.CatalitClientException;

class ReaderSyncHelperClosure6
  extends CatalitClientException
{
  final ReaderSyncHelper helper;

  ReaderSyncHelperClosure6(ReaderSyncHelper helper, int status, String message)
  {
    super(status, message);
    this.helper = helper;
  }
}
