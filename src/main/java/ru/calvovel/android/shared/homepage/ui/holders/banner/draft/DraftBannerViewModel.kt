/*
 * Backs the draft banner block, which carries no content (Unit); it only supplies the dispatcher
 * provider that the base view model declares.
 */
package ru.calvovel.android.shared.homepage.ui.holders.banner.draft

import kotlin.Unit
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel

class DraftBannerViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
) : BlockViewModel<Unit>()
