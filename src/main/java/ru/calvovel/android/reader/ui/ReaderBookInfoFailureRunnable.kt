/*
 * Launches ReaderViewActivityOnFailedGetBokInfoClosure as a coroutine in the activity's lifecycle
 * scope, so it is cancelled along with that lifecycle.
 */
package ru.calvovel.android.reader.ui

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class ReaderBookInfoFailureRunnable(private val activity: ReaderViewActivity) : Runnable {

    override fun run() {
        activity.lifecycleScope.launch(block = ReaderViewActivityOnFailedGetBokInfoClosure(activity))
    }
}
