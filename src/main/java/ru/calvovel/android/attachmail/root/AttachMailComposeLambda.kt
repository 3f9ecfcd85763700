package ru.calvovel.android.attachmail.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import ru.calvovel.android.core.models.book.domain.bookComposeStub
import ru.calvovel.android.miniartblock.ui.DraggableMiniArtBlock
import ru.calvovel.android.miniartblock.ui.MiniArtBlockCallbacks
import ru.calvovel.android.miniartblock.ui.MiniArtBlockData

// Содержимое превью MiniArtBlockPreview
internal fun miniArtBlockPreviewContent(
    effectsState: MutableFloatState,
    isPlaying: MutableState<Boolean>
): @Composable () -> Unit = {
    // Данные для превью
    val service = MiniArtBlockData(
        "География глобус пропил",
        bookComposeStub(),
        "Глава 1",
        effectsState,
        true,
        69,
        true,
        isPlaying.value,
        null
    )

    DraggableMiniArtBlock(
        service,
        MiniArtBlockCallbacks(
            { },
            { },
            { },
            { },
            { reachedStart -> isPlaying.value = reachedStart }
        )
    )
}
