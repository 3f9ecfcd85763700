package ru.calvovel.android.purchases.analytics

/**
 * Event names for the order payment flow, listed in the order the stages happen.
 */
object PurchaseAnalyticsEvents {
    /** ОПЛАТА ЗАКАЗА **/
    // Начало создания заказа
    const val ORDER_CREATION_START = "order_creation_start"
    // При возникновении ошибки при создании заказа
    const val ORDER_CREATION_ERROR = "order_creation_error"
    // Успешное создание заказа
    const val ORDER_CREATION_SUCCESS = "order_creation_success"

    // Пользователь открыл фрейм оплаты
    const val PAYMENT_FRAME_OPENED = "payment_frame_opened"

    //Когда пользователь в фрейме активирует вкладку выбора способа оплаты и совершает этот выбор
    const val PAYMENT_METHOD_CHANGED = "payment_method_changed"

    //При возникновении ошибки при получении бонусов
    const val BONUSES_GETTING_ERROR = "bonuses_getting_error"

    //При успешном получении бонусов
    const val BONUSES_GETTING_SUCCESS = "bonuses_getting_success"

    //Подтверждение заказа, начало
    const val ORDER_CONFIRMATION_START = "order_confirmation_start"

    //Подтверждение заказа, ошибка
    const val ORDER_CONFIRMATION_ERROR = "order_confirmation_error"

    //Подтверждение заказа, успешное завершение
    const val ORDER_CONFIRMATION_SUCCESS = "order_confirmation_success"

    //Отмена/закрытие опроса об отмене заказа
    const val ORDER_PAYMENT_WAITING_CANCELLATION = "order_payment_waiting_cancellation"

    //Началась загрузка frame внутри приложения
    const val ORDER_PAYMENT_FORM_LOADING_START = "order_payment_form_loading_start"

    //Закончилась загрузка frame внутри приложения
    const val ORDER_PAYMENT_FORM_LOADING_FINISH = "order_payment_form_loading_finish"

    //Нет успешной оплаты заказа
    const val ORDER_PAYMENT_FAIL = "order_payment_fail"

    //Есть успешная оплата заказа (в нашей платёжке)
    const val ORDER_PAYMENT_SUCCESS = "order_payment_success"

    //Нет успешной выдачи заказа
    const val ORDER_ISSUANCE_FAIL = "order_issuance_fail"

    //Есть успешная выдача заказа
    const val ORDER_ISSUANCE_SUCCESS = "order_issuance_success"

    //IN APP покупки. Ошибка запуска покупки
    const val IN_APP_PURCHASE_START_FAIL = "in_app_purchase_start_fail"

    //IN APP покупки. Успешная покупка
    const val IN_APP_PURCHASE_SUCCESS = "in_app_purchase_success"

    //IN APP покупки. Ошибка покупки
    const val IN_APP_PURCHASE_FAIL = "in_app_purchase_fail"

    /**
     * No comment was given; this is sent by orderIssuedInBackground.
     */
    const val ORDER_ISSUED_IN_BACKGROUND = "order_issued_in_background"
}
