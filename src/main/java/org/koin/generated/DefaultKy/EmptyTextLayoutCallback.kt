/*
 * Defines a text layout callback that ignores the layout result it receives.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult

private val EmptyTextLayoutCallback: (TextLayoutResult) -> Unit = {}
