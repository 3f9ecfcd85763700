package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.webtoon.domain.model.WebtoonProgressUpdate

class WebtoonChaptersViewModel {

    class ChaptersListCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<List<Any>?>  {
        override suspend fun emit(value: List<Any>?) {
            // A null emission is ignored, so the last chapter list and state stay as they were.
            value?.let { chapterItems ->
                model.chaptersList.clear()
                model.chaptersList.addAll(chapterItems)
                // Items are rebuilt with the last read chapter id, and the read button becomes
                // Ready on every non-null emission.
                model.setState(
                    model.currentStateValue.copy(
                        content = ContentType.Data(
                            items = model.webtoonChapterItemsCreator.create(chapterItems,
                                model.getLastReadChapterId()
                            )
                        ),
                        readButtonState = ReadButtonState.Ready(text = model.getReadButtonLabel())
                    )
                )
            }
        }
    }

    class ContentStateCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<State> {
        override suspend fun emit(value: State) {
            when (value) {
                is BooksRetrieveError, NoConnectionError -> {
                    // An error before any chapters are shown is a first-load error; with chapters
                    // on screen it is a load-more error.
                    if (model.currentStateValue.content is ContentType.InitialLoad
                        || model.currentStateValue.content.items.isEmpty()
                    ) {
                        model.setFirstLoadErrorState()
                    } else {
                        model.setLoadingMoreErrorState()
                    }
                }

                // These states leave the current content untouched.
                Idle, Refreshing, CacheCleared -> {
                }

                is Loading -> {
                    // During the initial load the loading indicator is already part of the
                    // content, so only later pages show load-more loading.
                    if (model.currentStateValue.content !is ContentType.InitialLoad) {
                        model.setLoadingMoreState()
                    }
                }
            }
        }
    }

    class GlobalEventCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<GlobalEvent>{

        override suspend fun emit(value: GlobalEvent) {
            model.handleGlobalEvent(value)
        }
    }

    class ParentWebtoonProgressCollector(private val model: WebtoonChaptersViewModel) : FlowCollector<WebtoonProgressUpdate>{
        override suspend fun emit(value: WebtoonProgressUpdate) {
            // Progress updates for other webtoons are ignored.
            if (value.parentWebtoonId == model.parentWebtoonId) {
                model.mapItemsForNewReadingChapter()
            }
        }

    }
}
