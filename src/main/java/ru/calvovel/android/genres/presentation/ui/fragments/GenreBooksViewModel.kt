/*
 * Loads one genre for the genre books screen and exposes it as a read-only state flow that starts
 * at Loading. Both init and retry first look for a local genre that matches both id and title.
 * Only when none matches do they call the network use case. toUiState turns that result into
 * Content or Error and logs failures. trackChangePosition reads the current state and sends tab
 * analytics only while a genre is shown.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genres.GenresDependencyProvider
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic

class GenreBooksViewModel(
	private val genreId: Long,
	private val genreTitle: String,
	private val logger: Logger,
	private val requestGenreByIdUseCase: RequestGenreByIdUseCase,
	private val homepageAnalytic: HomepageAnalytic,
	private val genresDependencyProvider: GenresDependencyProvider,
) : ViewModel() {
	private val mutableUiState = MutableStateFlow<GenreBooksUiState>(GenreBooksUiState.Loading)

	val uiState: StateFlow<GenreBooksUiState> = mutableUiState.asStateFlow()

	init {
				viewModelScope.launch {
			// A local match needs the id and the title to be equal, so the same id with another
			// title still triggers a request.
			mutableUiState.value = with(genresDependencyProvider.getLocalGenres().firstOrNull { it.id == genreId && it.title == genreTitle }) {
				if (this != null) {
					GenreBooksUiState.Content(this)
				} else {
					toUiState(requestGenreByIdUseCase(genreId))
				}
			}
		}
	}

	/**
	 * A Left, or a Right holding null, both end in Error; only a non-null genre gives Content.
	 */
	private fun toUiState(either: Either<NetworkFailure, GenreDomain?>): GenreBooksUiState =
		when (either) {
			is Either.Left -> {
				val message = "Error when requesting Genre with id: $genreId"
				val exception = either.value.exception
				if (exception != null) {
					logger.e(exception, message)
				} else {
					logger.e(message)
				}
				GenreBooksUiState.Error
			}

			is Either.Right -> {
				val genre = either.value
				if (genre != null) {
					GenreBooksUiState.Content(genre)
				} else {
					logger.e("Genre with id = $genreId was null or empty")
					GenreBooksUiState.Error
				}
			}
		}

	fun retry() {
		// Resets to Loading first, so the screen shows loading again while the lookup repeats.
		mutableUiState.value = GenreBooksUiState.Loading
				viewModelScope.launch {
			mutableUiState.value = with(genresDependencyProvider.getLocalGenres().firstOrNull { it.id == genreId && it.title == genreTitle }) {
				if (this != null) {
					GenreBooksUiState.Content(this)
				} else {
					toUiState(requestGenreByIdUseCase(genreId))
				}
			}
		}
	}

	fun trackChangePosition(tabType: GenreViewTab, title: CharSequence) {

		(mutableUiState.value as? GenreBooksUiState.Content)?.genre?.let { genre ->
			val genreName = genre.title

			// Nothing is sent unless the state is Content, so tab changes during loading or after
			// an error produce no events.
			when (tabType) {
				GenreViewTab.MAIN_GENRE -> {
					// Main-genre tabs send two events: the generic tab view, and a sub-genre view
					// carrying the genre id and root flag.
					homepageAnalytic.sendTabView(genreName, title.toString(), SourceInternal.HomePage, "")

					homepageAnalytic.sendSubGenreTabView(
						genreName,
						genre.id,
						genre.isRoot
					)
				}

				GenreViewTab.SUB_GENRE -> {
					homepageAnalytic.sendTabView(genreName, title.toString(), SourceInternal.HomePage, "")
				}

				GenreViewTab.BOOKS -> {}
			}
		}

	}
}
