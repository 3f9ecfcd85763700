/*
 * Saves one LocalSequenceData by running a SequenceDataSaver inside a single database transaction.
 */
package ru.calvovel.android.data.sequence

import com.j256.ormlite.misc.TransactionManager
import ru.calvovel.android.bookinfo.domain.sequence.LocalSequenceData

private fun SequenceRepositoryImpl.updateSequence(localSequenceData: LocalSequenceData) {
    val connectionSource = databaseHelper.connectionSource
    // If the saver throws, ORMLite rolls back every write made in the transaction.
    TransactionManager.callInTransaction(connectionSource, SequenceDataSaver(this, localSequenceData))
}
