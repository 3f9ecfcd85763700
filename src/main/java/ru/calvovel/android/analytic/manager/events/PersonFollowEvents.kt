package ru.calvovel.android.analytic.manager.events

/**
 * These are the event names and param keys for following and unfollowing a person, kept as shared
 * constants.
 */
internal object PersonFollowEvents {
    // имя тапа на кнопку подписки
    const val CLICK_FOLLOW_PERSON = "click_subscribe_person"
    // имя тапа на кнопку отписки
    const val CLICK_UNFOLLOW_PERSON = "click_unsubscribe_person"
    // тип персоны, на которую происходит подписка
    const val PERSON_TYPE = "person_type"
    // id книги
    const val ART_ID = "art_id"
    // id персоны, которая подписана/отписана
    const val PERSON_ID = "person_id"
    // экран, с которого произошла подписка
    const val SOURCE_INTERNAL = "source_internal"
}
