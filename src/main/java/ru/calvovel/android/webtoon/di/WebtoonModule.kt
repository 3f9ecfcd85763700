package ru.calvovel.android.webtoon.di

import androidx.compose.animation.core.BookmarkRenameDialogCardContent
import androidx.compose.foundation.layout.w4_2
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The webtoon reader: its definitions live in the scope that WebtoonScopeHolder opens. */
fun webtoonModule(): Module = module {
    scope(named(WEBTOON_SCOPE_NAME)) { BookmarkRenameDialogCardContent(9).invoke(this) }
}

/** The webtoon repositories and use cases shared outside the reader. */
fun sharedWebtoonModule(): Module = module { w4_2(11).invoke(this) }
