package ru.calvovel.android.selvenix.core.handlers

import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.selvenix.core.msg.SelveNixDomainMsg
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg

/**
 * Reports through [dispatch] whether the received mini art block is visible.
 */
internal class SelveNixEffectHandlerImplHandleSubscribeMiniArtBlockClosure2(
    private val dispatch: suspend (SelveNixMsg) -> Unit
) : suspend (MiniArtBlock?) -> Unit {

    override suspend fun invoke(block: MiniArtBlock?) {
        // No block or MiniArtBlock.None counts as hidden; every other block is reported visible.
        val isVisible = block != null && block != MiniArtBlock.None
        // One message is sent for each block received, even when visibility has not changed.
        dispatch.invoke(SelveNixDomainMsg.SelveNixIsMiniArtBlockVisibleMsg(isVisible))
    }
}
