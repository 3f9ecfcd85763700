/*
 * Sets the JVM class name for this file's top-level mapper from the author model to the UI state.
 */
@file:JvmName("AboutAuthorViewModelKt")

package ru.calvovel.android.author.ui.aboutperson

import ru.calvovel.android.core.models.AuthorDomain

fun AuthorDomain.toAboutAuthorInfo(): AboutAuthorUiState.AboutAuthorData = AboutAuthorUiState.AboutAuthorData(
    aboutAuthorHtml = aboutAuthorHtml,
)
