/*
 * Gives each part of the mini art block layout a fixed string tag, so UI tests can find that part
 * by tag.
 */
package ru.calvovel.android.miniartblock.ui

/**
 * Internal, so layout code and tests in this module can use the tags but other modules cannot.
 */
internal object MiniArtBlockLayoutTestTag {

    const val MINI_ART_BLOCK_LAYOUT_ROOT_TAG =
        "MINI_ART_BLOCK_LAYOUT_ROOT_TAG"

    const val COVER_BLOCK_TAG =
        "MINI_ART_BLOCK_LAYOUT_COVER_BLOCK_TAG"

    const val TEXT_BLOCK_TITLE_TAG =
        "MINI_ART_BLOCK_LAYOUT_TEXT_TITLE_BLOCK_TAG"

    const val TEXT_BLOCK_DESCRIPTION_TAG =
        "MINI_ART_BLOCK_LAYOUT_TEXT_TITLE_BLOCK_AUTHOR_TAG"

    const val CLOSE_BLOCK_TAG =
        "MINI_ART_BLOCK_LAYOUT_CLOSE_BLOCK_TAG"

    const val AUDIO_BLOCK_TITLE_TAG =
        "MINI_ART_BLOCK_LAYOUT_AUDIO_TITLE_BLOCK_TAG"

    const val AUDIO_BLOCK_DESCRIPTION_TAG =
        "MINI_ART_BLOCK_LAYOUT_AUDIO_DESCRIPTION_BLOCK_TAG"

    const val PROGRESS_BLOCK_TAG =
        "MINI_ART_BLOCK_LAYOUT_PROGRESS_BLOCK_TAG"

    const val SEEK_15_SEC_BACKWARD_ICON_TAG =
        "MINI_ART_BLOCK_LAYOUT_SEEK_15_SEC_BACKWARD_TAG"

    const val PLAY_PAUSE_ICON_TAG =
        "MINI_ART_BLOCK_LAYOUT_PLAY_PAUSE_ICON_TAG"

    /**
     * Tags the button itself, while the next constant tags the text shown inside it.
     */
    const val TEXT_CONTROLS_BUTTON_TAG =
        "MINI_ART_BLOCK_LAYOUT_TEXT_CONTROLS_BUTTON_TAG"

    const val TEXT_CONTROLS_BUTTON_TEXT_TAG =
        "MINI_ART_BLOCK_LAYOUT_TEXT_CONTROLS_BUTTON_TEXT_TAG"
}
