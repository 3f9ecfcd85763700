/*
 * Reduces the webtoon reader's state: for each message it returns a new state plus a set of
 * effects for the caller to run, and it performs no I/O itself. Domain messages go to the injected
 * WebtoonDomainReducer; every other message is matched against the current state (None,
 * Progress.Loading, Progress.Content or Terminal). Most messages only act on a loaded Content
 * state and otherwise return the state unchanged with an empty effect set. This reducer never
 * builds a Content state; it only copies one it is given, so Content must come from the domain
 * reducer.
 */
package ru.calvovel.android.webtoon.core

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.bookmark.domain.webtoon.models.WebtoonAutoBookmarkDomain
import ru.calvovel.tea.Reducer

/**
 * Holds no state of its own; every result comes only from the incoming state, the message and the
 * delegated domain reducer.
 */
@StabilityInferred(parameters = 1)
class WebtoonReducer(private val domainReducer: WebtoonDomainReducer) :
    Reducer<WebtoonState, WebtoonMsg, WebtoonEffect> {

    /**
     * The when over msg has no else branch, so adding a WebtoonMsg subtype forces a new branch
     * here. CloseWebtoonReader moves to Terminal from any state and copies the chapter and page
     * totals into it.
     */
    override fun invoke(state: WebtoonState, msg: WebtoonMsg): Pair<WebtoonState, Set<WebtoonEffect>> {
        return when (msg) {
            is WebtoonDomainMsg -> domainReducer.invoke(state, msg)
            is WebtoonMsg.CloseWebtoonReader -> WebtoonState.Terminal(
                errorMsg = msg.errorMsg,
                totalPages = msg.totalPages,
                chapterId = msg.chapterId
            ) to setOf(WebtoonEffect.SetWebtoonClosed(msg.webtoonId))

            is WebtoonMsg.SendReadReport -> when (state) {
                // Read reports take chapterId and totalPages from the state. Before content exists
                // there is nothing to report, so no effect is emitted. Terminal still reports,
                // using the values copied in by CloseWebtoonReader, so a report sent after closing
                // is kept.
                WebtoonState.None,
                WebtoonState.Progress.Loading -> state to setOf()
                is WebtoonState.Progress.Content -> state to setOf(
                    WebtoonEffect.SaveReadReport(
                        quantityCount = msg.quantityCount,
                        chapterId = state.chapterId,
                        maxPageIndex = msg.maxPageIndex,
                        totalPages = state.totalPages
                    )
                )

                is WebtoonState.Terminal -> state to setOf(
                    WebtoonEffect.SaveReadReport(
                        quantityCount = msg.quantityCount,
                        chapterId = state.chapterId,
                        maxPageIndex = msg.maxPageIndex,
                        totalPages = state.totalPages
                    )
                )
            }

            is WebtoonMsg.SendScrollReport -> when (state) {
                // Same state rules as the read report. Only the counter differs: scrollCount
                // instead of quantityCount.
                WebtoonState.None,
                WebtoonState.Progress.Loading -> state to setOf()
                is WebtoonState.Progress.Content -> state to setOf(
                    WebtoonEffect.SaveScrollReport(
                        scrollCount = msg.scrollCount,
                        chapterId = state.chapterId,
                        maxPageIndex = msg.maxPageIndex,
                        totalPages = state.totalPages
                    )
                )

                is WebtoonState.Terminal -> state to setOf(
                    WebtoonEffect.SaveScrollReport(
                        scrollCount = msg.scrollCount,
                        chapterId = state.chapterId,
                        maxPageIndex = msg.maxPageIndex,
                        totalPages = state.totalPages
                    )
                )
            }

            is WebtoonMsg.ChapterEnded -> when (state) {
                // Acts only while content is shown and emits two effects together. The chapter id
                // comes from the message and the webtoon id from the state.
                WebtoonState.None,
                is WebtoonState.Terminal,
                WebtoonState.Progress.Loading -> state to setOf()
                is WebtoonState.Progress.Content -> state to setOf(
                    WebtoonEffect.MarkChapterAsRead(
                        webtoonId = state.webtoonId,
                        chapterId = msg.chapterId
                    ),
                    WebtoonEffect.ShowUpsale(
                        chapterId = msg.chapterId,
                        webtoonId = state.webtoonId
                    )
                )
            }

            is WebtoonMsg.StartWebtoonReader -> when (state) {
                is WebtoonState.Progress,
                is WebtoonState.Terminal -> state to setOf()
                // A value of -1 for either id skips loading. For example, webtoonId 5 with
                // chapterId -1 gives Terminal(chapterId = -1) and no effects. Starting again from
                // any state other than None is ignored.
                WebtoonState.None -> if (msg.chapterId == -1L || msg.webtoonId == -1L) {
                    WebtoonState.Terminal(
                        chapterId = -1L
                    ) to setOf()
                } else {
                    // Enters Loading and asks for both the data load and the last-read record in
                    // the same step, starting at the page given in the message.
                    WebtoonState.Progress.Loading to setOf(
                        WebtoonEffect.StartLoadDataForWebtoon(
                            webtoonId = msg.webtoonId,
                            chapterId = msg.chapterId,
                            currentPage = msg.currentPage
                        ),
                        WebtoonEffect.SaveLastReadBook(
                            webtoonId = msg.webtoonId,
                            chapterId = msg.chapterId
                        )
                    )
                }
            }

            is WebtoonMsg.RefreshPages -> when (state) {
                // Page refresh needs loaded content, so it is dropped in every other state.
                WebtoonState.None,
                is WebtoonState.Terminal,
                WebtoonState.Progress.Loading ->  state to setOf()
                is WebtoonState.Progress.Content -> {
                    state to setOf(
                        WebtoonEffect.RefreshPages(msg.listOfIds)
                    )
                }
            }

            is WebtoonMsg.ConfirmWebtoonAutoBookmark -> when (state) {
                WebtoonState.None,
                WebtoonState.Progress.Loading,
                is WebtoonState.Terminal -> state to setOf()

                is WebtoonState.Progress.Content -> {
                    // Both branches read state.bookmark from the old, unmodified state, so the
                    // bookmark is still available for the effect after copy clears it. For
                    // example, a bookmark with pageNumber 12 gives NeedJump(12), bookmark = null
                    // and one ApplyAutoBookmark. With no bookmark the result is PageToJump.None
                    // and no effect.
                    state.copy(
                        pageToJump = if (state.bookmark == null) {
                            WebtoonState.Progress.Content.PageToJump.None
                        } else {
                            WebtoonState.Progress.Content.PageToJump.NeedJump(state.bookmark.pageNumber)
                        },
                        bookmark = null
                    ) to if (state.bookmark == null) emptySet() else {
                        setOf(
                            WebtoonEffect.ApplyAutoBookmark(
                                bookmark = state.bookmark
                            )
                        )
                    }
                }
            }

            is WebtoonMsg.DismissWebtoonAutoBookmarkAlertDialog -> when (state) {
                WebtoonState.None,
                is WebtoonState.Terminal,
                WebtoonState.Progress.Loading -> state to setOf()

                is WebtoonState.Progress.Content -> {
                    // Dismissing clears the pending bookmark but leaves pageToJump as it is. The
                    // skip effect records the current page, total pages and chapter so the
                    // reader's present position can be kept in place of the bookmark.
                    state.copy(
                        bookmark = null
                    ) to if (state.bookmark == null) emptySet() else {
                        setOf(
                            WebtoonEffect.SkipAutoBookmark(
                                bookmark = state.bookmark,
                                page = state.currentPage,
                                pagesCount = state.totalPages,
                                chapterId = state.chapterId
                            )
                        )
                    }
                }
            }

            is WebtoonMsg.CurrentPageChanged -> when (state) {
                WebtoonState.None,
                WebtoonState.Progress.Loading,
                is WebtoonState.Terminal -> state to setOf()
                is WebtoonState.Progress.Content -> {
                    // Stores the new page, then emits a local auto-bookmark update and a dynamic
                    // load that receives the current webtoonItems. After UpsaleOpened that list is
                    // empty.
                    state.copy(
                        currentPage = msg.currentPage
                    ) to setOf(
                        WebtoonEffect.UpdateLocalAutoBookmark(
                            currentPage = msg.currentPage,
                            pageCount = state.totalPages,
                            chapterId = state.chapterId
                        ),
                        WebtoonEffect.StartLoadDataForWebtoonDynamic(
                            webtoonId = state.webtoonId,
                            chapterId = state.chapterId,
                            listOfImages = state.webtoonItems,
                            currentPage = msg.currentPage
                        )
                    )
                }
            }

            is WebtoonMsg.SyncAutoBookmark -> when (state) {
                WebtoonState.None,
                WebtoonState.Progress.Loading -> state to setOf()
                is WebtoonState.Terminal,
                is WebtoonState.Progress.Content -> {
                    // Unlike most messages, sync also runs in Terminal, because the chapter id
                    // comes from the message and not from the state.
                    state to setOf(
                        WebtoonEffect.SyncAutoBookmark(
                            chapterId = msg.chapterId
                        )
                    )
                }
            }

            is WebtoonMsg.UpsaleOpened -> when (state) {
                // Clears the loaded images but stays in Content, so later page changes still work.
                WebtoonState.None,
                WebtoonState.Progress.Loading,
                is WebtoonState.Terminal -> state to setOf()
                is WebtoonState.Progress.Content -> state.copy(
                    webtoonItems = emptyList()
                ) to setOf()
            }

            is WebtoonMsg.RecreateReaderWithNewChapter -> when (state) {
                WebtoonState.None,
                is WebtoonState.Terminal -> state to setOf()
                // While a load is already running, only the last-read record is saved and no
                // second load starts. From Content the reader goes back to Loading and reloads
                // from page 0.
                WebtoonState.Progress.Loading -> state to setOf(
                    WebtoonEffect.SaveLastReadBook(
                        webtoonId = msg.webtoonId,
                        chapterId = msg.chapterId
                    )
                )
                is WebtoonState.Progress.Content -> {
                    WebtoonState.Progress.Loading to setOf(
                        WebtoonEffect.StartLoadDataForWebtoon(
                            webtoonId = msg.webtoonId,
                            chapterId = msg.chapterId,
                            currentPage = 0
                        ),
                        WebtoonEffect.SaveLastReadBook(
                            webtoonId = msg.webtoonId,
                            chapterId = msg.chapterId
                        )
                    )
                }
            }

            is WebtoonMsg.ClearPageToJump -> when (state) {
                // Resets only the jump request and keeps every other Content field. Outside
                // Content there is nothing to reset.
                WebtoonState.None,
                WebtoonState.Progress.Loading,
                is WebtoonState.Terminal -> state to setOf()
                is WebtoonState.Progress.Content -> {
                    state.copy(
                        pageToJump = WebtoonState.Progress.Content.PageToJump.None
                    ) to setOf()
                }
            }
        }
    }
}
