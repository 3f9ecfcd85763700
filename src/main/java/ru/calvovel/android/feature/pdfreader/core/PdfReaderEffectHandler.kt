/*
 * Binds the generic EffectHandler to the reader's PdfReaderEffect and PdfReaderMsg types.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.tea.EffectHandler

interface PdfReaderEffectHandler : EffectHandler<PdfReaderEffect, PdfReaderMsg>
