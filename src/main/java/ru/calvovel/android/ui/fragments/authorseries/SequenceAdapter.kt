/*
 * Shows sequence rows in a RecyclerView using a diffing ListAdapter. Each bind gives its holder
 * the sequence, its arts and the shared mySequences map. Rows without arts are reported to the
 * optional binder.
 */
package ru.calvovel.android.ui.fragments.authorseries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.R
import ru.calvovel.android.author.ui.SequenceUiWrapper
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.ui.adapters.holders.SequenceViewHolder

class SequenceAdapter(
    private val logger: Logger,
    private val appNavigator: AppNavigator,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val imageManager: ImageManager,
    private val sequenceItemBinder: SequenceItemBinder? = null
) : ListAdapter<SequenceUiWrapper, SequenceViewHolder>(DIFF_CALLBACK) {

    /**
     * Read on each bind; setting it does not rebind visible rows by itself.
     */
    var mySequences: Map<Long, Int> = mapOf()

    override fun onBindViewHolder(holder: SequenceViewHolder, position: Int) {
        val sequenceUiWrapper = getItem(position)
        // Runs on every bind of an art-less row, so one sequence can be reported repeatedly while
        // scrolling.
        if (sequenceUiWrapper.sequenceArts.isNullOrEmpty()) {
            sequenceItemBinder?.onSequenceBind(sequenceUiWrapper.sequence)
        }
        holder.setupViewHolder(
            holder.itemView.context,
            sequenceUiWrapper.sequence,
            mySequences,
            sequenceUiWrapper.sequenceArts
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SequenceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_sequence, parent, false)
        // Every holder gets the same collaborators and the PersonCard source.
        return SequenceViewHolder(
            view,
            logger,
            SourceInternal.PersonCard,
            appNavigator,
            sendNonFatalUseCase,
            imageManager
        )
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_SEQUENCE
    }

    companion object {
        const val VIEW_TYPE_SEQUENCE = 6
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SequenceUiWrapper>() {
            // Identity is the sequence id alone, so a row with the same id is updated in place.
            override fun areItemsTheSame(
                oldItem: SequenceUiWrapper,
                newItem: SequenceUiWrapper
            ): Boolean {
                return oldItem.sequence.id == newItem.sequence.id
            }

            // Only these fields are compared, so changes elsewhere in Sequence do not rebind a
            // row. Example: same id, but arts going from null to a loaded list returns false and
            // redraws the row.
            override fun areContentsTheSame(
                oldItem: SequenceUiWrapper,
                newItem: SequenceUiWrapper
            ): Boolean {
                return oldItem.sequence.id == newItem.sequence.id &&
                        oldItem.sequence.artsCount == newItem.sequence.artsCount &&
                        oldItem.sequence.title == newItem.sequence.title &&
                        oldItem.sequence.bookNumber == newItem.sequence.bookNumber &&
                        oldItem.sequenceArts == newItem.sequenceArts
            }
        }
    }

    /**
     * Receives the bare sequence for rows whose arts are null or empty.
     */
    interface SequenceItemBinder {
        fun onSequenceBind(sequence: Sequence)
    }
}
