/*
 * Keeps one sequence's book list and the list of sequences nested in it, both exposed as state
 * flows. Books come from the wrapped repository's getAllBooks. Nested sequences come from a
 * database join of the sequences table with the sequence-to-subsequence relation table. That join
 * reruns whenever the count flow emits, and also after a book load when no nested sequences are
 * stored yet or the load was a refresh. onClear publishes an empty nested value before the parent
 * clears.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.sql.SQLException
import ru.calvovel.android.ralvifen.MyBooksToSequenceCount
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.RepositoryError
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.book.domain.SequenceBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.models.Sequence

internal class FlowableSequenceBooksRepository(
    private val sequenceId: Long,
    repository: NotifiableBooksRepository<SequenceBookInfo>
) : FlowableBooksRepository<SequenceBookInfo>(repository) {

    private val mutableNestedSequences = MutableStateFlow<NestedSequenceInfo?>(null)
    val nestedSequences: StateFlow<NestedSequenceInfo?> = mutableNestedSequences

    init {
        bgScope.launch {
            // Every emission of the count flow reloads nested sequences, so the stored count map
            // stays in step with it.
            MyBooksToSequenceCount.count.collect {
                loadSequences()
            }
        }
    }

    /**
     * Runs on bgScope and publishes only when the query succeeds; a failed query leaves the
     * previous value in place.
     */
    private fun loadSequences() {
        bgScope.launch {
            val relationsDao = DatabaseHelper.getInstance().sequencesToSubsequenceDao.queryBuilder()
            val sequencesDao = DatabaseHelper.getInstance().sequencesDao.queryBuilder()

            var nestedSequences: List<Sequence>? = null
            try {
                // The filter keeps relation rows owned by this sequence, and the join matches
                // sequences._id to sub_sequence_id, so the result holds the child sequences only.
                relationsDao.where().eq("sequence_id", sequenceId)
                nestedSequences = sequencesDao.join("_id", "sub_sequence_id", relationsDao).query()
            } catch (e: SQLException) {
                // on a failed query the nested sequences stay unchanged
            }

            val countInfo = MyBooksToSequenceCount.count.value

            // Because NestedSequenceInfo overrides equals and MutableStateFlow drops values equal
            // to the current one, an identical reload does not notify collectors.
            nestedSequences?.let { mutableNestedSequences.value = NestedSequenceInfo(it, countInfo) }
        }
    }

    override fun loadBooks(start: Int, count: Int, refresh: Boolean) {
        // A non-refresh call made while loading is ignored, but a refresh always goes ahead.
        if (isLoading() && !refresh) return

        stateMutable.value = if (refresh) Refreshing else Loading
        bgScope.launch {
            // getAllBooks returns the whole list whatever start and count are, so any success
            // marks the size limit reached and no further pages are asked for.
            val result = repository.getAllBooks(refresh)
            if (result is Either.Right) {
                this@FlowableSequenceBooksRepository.sizeLimitReached = true
                // With start 0 the fetched books replace the list; with start 20 they are appended
                // to the current books.
                val list: MutableList<SequenceBookInfo> = if (start == 0) {
                    mutableListOf()
                } else {
                    booksMutable.value.toMutableList()
                }
                list.addAll(result.value)
                // Skips publishing if the coroutine was cancelled while fetching.
                if (coroutineContext.isActive) {
                    booksMutable.value = list
                    stateMutable.value = Idle
                }
            } else if (result is Either.Left) {
                // code -100 is treated as the end of the list
                if (result.value.code == -100) {
                    this@FlowableSequenceBooksRepository.sizeLimitReached = true
                    stateMutable.value = Idle
                } else {
                    stateMutable.value = RepositoryError(result.value.code, result.value.message.orEmpty())
                }
            }
            val gotNestedSequences = nestedSequences.value?.nestedSequences.orEmpty()
            // Nested sequences are fetched only when none are stored yet or on refresh.
            if (gotNestedSequences.isEmpty() || refresh) {
                loadSequences()
            }
        }
    }

    override fun onClear() {
        // Publishes an empty value rather than null.
        mutableNestedSequences.value = NestedSequenceInfo(emptyList(), emptyMap())
        super.onClear()
    }

}
