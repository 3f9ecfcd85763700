/*
 * Shares a main-looper Handler so posted work runs on the UI thread.
 */
package ru.calvovel.android.core.utils.extensions

import android.os.Handler
import android.os.Looper

val uiHandler = Handler(Looper.getMainLooper())
