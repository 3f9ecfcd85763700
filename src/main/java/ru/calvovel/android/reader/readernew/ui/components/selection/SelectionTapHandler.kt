package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.CaseIndexBodyFunction1
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.di.typed

object SelectionTapHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only single taps are handled here; the handler comes from CaseIndexBodyFunction1 with argument 14.
        detectTapGestures(onTap = CaseIndexBodyFunction1(14).typed())
    }
}
