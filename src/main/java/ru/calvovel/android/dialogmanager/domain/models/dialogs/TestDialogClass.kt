/*
 * Defines a parcelable dialog description that passes its open conditions, priority and allowed
 * activities up to DialogClass, with defaults for each. Its companion Parceler replaces the
 * generated parcel code, so write and create must keep the same field order.
 */
package ru.calvovel.android.dialogmanager.domain.models.dialogs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition

@Parcelize
data class TestDialogClass(
    override val openConditions: DialogOpenCondition? = null,
    override val priority: DialogPriority = DialogPriority.NORMAL,
    override val shownOnActivity: List<ActivityEnum> = listOf(ActivityEnum.ANY)
) : DialogClass(
    openConditions = openConditions,
    priority = priority,
    shownOnActivity = shownOnActivity
), Parcelable {

    companion object : Parceler<TestDialogClass> {
        override fun TestDialogClass.write(dest: Parcel, flags: Int) {
            dest.writeParcelable(openConditions, flags)
            dest.writeString(priority.name)
            // The count is written before the names so create knows how many strings to read. For
            // [ANY] the parcel holds 1, then "ANY".
            dest.writeInt(shownOnActivity.size)
            shownOnActivity.forEach { dest.writeString(it.name) }
        }

        override fun create(parcel: Parcel): TestDialogClass {
            val openConditions =
                parcel.readParcelable<DialogOpenCondition>(TestDialogClass::class.java.classLoader)
            // A missing string throws from !! and an unknown name throws from valueOf, so enum
            // names must match between writer and reader.
            val priority = DialogPriority.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val shownOnActivity = ArrayList<ActivityEnum>(size)
            repeat(size) {
                shownOnActivity.add(ActivityEnum.valueOf(parcel.readString()!!))
            }
            return TestDialogClass(openConditions, priority, shownOnActivity)
        }

        override fun newArray(size: Int): Array<TestDialogClass> = arrayOfNulls<TestDialogClass>(size) as Array<TestDialogClass>
    }
}
