package ru.calvovel.android.network.foundation.models.push

// Reads the raw value of a push status for its serializer.
class UserPushStatusSerializerClosure : (UserPushStatus) -> String {
    /**
     * Returns the status's value string, which serialization uses as its raw form.
     */
    override fun invoke(status: UserPushStatus): String = status.value
}
