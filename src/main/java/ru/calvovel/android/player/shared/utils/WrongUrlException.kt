/*
 * Exception whose message carries the URI after removeSid.
 */
package ru.calvovel.android.player.shared.utils

import android.net.Uri
import ru.calvovel.android.core.utils.extensions.removeSid

class WrongUrlException(uri: Uri) : Exception("Wrong url for download ${uri.removeSid()}")
