package zaltafen.sdk.session.utils

/**
 * типы сообщений об ID
 */
sealed class SessionIDAnswers(val message: String) {
    /**
     * ID успешно передан
     */
    object Started : SessionIDAnswers("ID успешно отправлен")

    /**
     * ID перестал быть актуальным
     */
    object Stopped : SessionIDAnswers("ID успешно инвалидирован")

    /**
     * пустой ID
     */
    object IDIsTooShort : SessionIDAnswers("ID не может быть пустым")

    /**
     * ID превышает максимальную длину
     */
    object IDIsTooLong : SessionIDAnswers("ID не соответствует максимальной длинне")

    /**
     * ID не подходит -- не соответствует признакам валидности
     */
    object IDIsNotValid : SessionIDAnswers("ID не соответствует необходимому содержанию")

    /**
     * API для работы с идентификаторами сессии в данный момент недоступно
     */
    object FeatureIsDisabledNow : SessionIDAnswers("Сейчас функция недоступна или выключена")
}
