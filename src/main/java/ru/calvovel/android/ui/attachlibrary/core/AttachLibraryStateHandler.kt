/*
 * Public contract of the attach-library state holder, typed by its state and messages.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.tea.StateHandler

interface AttachLibraryStateHandler :
    StateHandler<AttachLibraryState, AttachLibraryMsg>
