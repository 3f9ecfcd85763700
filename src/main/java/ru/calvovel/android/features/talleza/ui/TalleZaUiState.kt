/*
 * Models the screen's UI as a normal data state or one of two error states. All three carry the
 * same loading flag, cover URL and audio flag, so the UI can read them without checking which
 * variant it holds.
 */
package ru.calvovel.android.features.talleza.ui

sealed class TalleZaUiState {
    abstract val loading: Boolean
    abstract val coverUrl: String
    abstract val isAudio: Boolean

    data class Data(
        override val loading: Boolean,
        override val coverUrl: String,
        override val isAudio: Boolean
    ) : TalleZaUiState() {
        companion object {
            /**
             * Each access builds a new instance that is still loading, has an empty cover URL and
             * is not audio.
             */
            val initialState: Data
                get() = Data(true, "", false)
        }
    }

    data class AlreadyHasGiftedError(
        override val loading: Boolean,
        override val coverUrl: String,
        override val isAudio: Boolean
    ) : TalleZaUiState()

    data class AlreadyHasThisBookError(
        override val loading: Boolean,
        override val coverUrl: String,
        override val isAudio: Boolean
    ) : TalleZaUiState()
}
