/*
 * Names the reader's state holder, fixing its state and message types.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.tea.StateHandler

interface PdfReaderStateHandler :
    StateHandler<PdfReaderState, PdfReaderMsg>
