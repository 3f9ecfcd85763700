package ru.calvovel.android.reader.readernew.contract

import kotlinx.coroutines.Job

/**
 * Carries an optional [Job] so the caller can choose when (or whether) to await it.
 */
class PageUpdateResult(val completion: Job?)
