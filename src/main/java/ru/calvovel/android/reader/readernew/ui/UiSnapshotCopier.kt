package ru.calvovel.android.reader.readernew.ui

import android.content.res.Configuration
import ru.calvovel.android.reader.readernew.contract.UiSnapshot

/** Bridge updater for `bridge.reportUiSnapshot`. */
internal fun UiSnapshotCopier(snapshotFlag: Int): (UiSnapshot) -> UiSnapshot =
    { it.copy(isLandscape = snapshotFlag == Configuration.ORIENTATION_LANDSCAPE) }
