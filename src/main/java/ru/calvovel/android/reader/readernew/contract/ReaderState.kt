package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

@Immutable
data class ReaderState(
    val toolbar: ToolbarState = ToolbarState(),
    val progress: ProgressState = ProgressState(),
    val renderProgress: RenderProgressState = RenderProgressState(),
    val selection: SelectionState = SelectionState(),
    val bookmark: BookmarkState = BookmarkState(),
    val reference: ReferenceState = ReferenceState(),
    val brightness: BrightnessState = BrightnessState(),
    val interfaceVisible: Boolean = false,
    val canShowOpenUpsaleButton: Boolean = false,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val isFragment: Boolean = false,
    val bookHubId: Long = 0L,
    val bookIsEncrypted: Boolean = false,
    val isTtsAvailable : Boolean = false,
)
