package ru.calvovel.android.player.shared.domain.models

/**
 * Progress and duration are both whole-book seconds, so their ratio gives overall progress.
 */
data class TotalContentPosition(
    val currentChapterPosition: ContentPosition, // текущая позиция внутри главы
    val totalProgressInSec: Long,               // глобальный прогресс (в секундах)
    val totalDurationInSec: Long,                       // длина всей книги (в секундах)
)
