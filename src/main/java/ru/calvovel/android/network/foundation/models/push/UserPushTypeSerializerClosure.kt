package ru.calvovel.android.network.foundation.models.push

// Reads the raw value of a push type for its serializer.
class UserPushTypeSerializerClosure : (UserPushType) -> String {
    /**
     * Returns the type's value string, which serialization uses as its raw form.
     */
    override fun invoke(type: UserPushType): String = type.value
}
