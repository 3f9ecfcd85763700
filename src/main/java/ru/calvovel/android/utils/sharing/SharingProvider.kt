/*
 * Subclasses FileProvider without changes, so all behavior comes from the base class.
 */
package ru.calvovel.android.utils.sharing

import androidx.core.content.FileProvider

class SharingProvider : FileProvider()
