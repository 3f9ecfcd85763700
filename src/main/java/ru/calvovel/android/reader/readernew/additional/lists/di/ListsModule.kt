package ru.calvovel.android.reader.readernew.additional.lists.di

import androidx.compose.foundation.gestures.y
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier

/**
 * The reader scope's lists repository and screen host are declared by y case 11.
 */
@Suppress("UNCHECKED_CAST")
fun listsModule(): Module = module {
    scope(newReaderScopeQualifier, y(11) as ScopeDSL.() -> Unit)
}
