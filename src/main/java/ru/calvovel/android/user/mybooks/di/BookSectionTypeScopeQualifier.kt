package ru.calvovel.android.user.mybooks.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

/**
 * The Koin scope a section's list definitions live in: one per section type, named after it.
 */
val BookSectionType.scopeQualifier: Qualifier
    get() = named(name)
