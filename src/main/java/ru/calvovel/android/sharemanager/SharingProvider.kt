package ru.calvovel.android.sharemanager

import androidx.core.content.FileProvider

/**
 * provides access to an internal files. Used to create uri with granted permissions
 */
class SharingProvider : FileProvider()
