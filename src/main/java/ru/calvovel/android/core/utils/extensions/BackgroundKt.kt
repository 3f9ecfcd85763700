package ru.calvovel.android.core.utils.extensions

import android.os.Handler
import android.os.Looper

/**
 * Handler bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
 */
val uiHandler: Handler = Handler(Looper.getMainLooper())
