package ru.calvovel.android.analytics;

import ru.calvovel.android.analytics.helpers.TrackedProduct;
import ru.calvovel.android.analytics.models.Event;

/**
 * Common contract for every analytics backend; each implementation may leave any method empty.
 */
public interface LitresTracker {

    /**
     * Parameter key shared by all trackers for extra free-form event data.
     */
    String PARAM_ADDITIONAL_INFO = "additional_info";

    void trackEvent(Event event);

    /**
     * Reports that a product was opened; implementations read the product's hub id, so product
     * must not be null.
     */
    void trackOpenEvent(Event event, TrackedProduct product);


    /**
     * Этот тег измеряет добавление товара в корзину на сайте:
     */
    void logAddToCart(TrackedProduct product);

    void logAddToCart();

    /**
     * Этот тег позволяет отслеживать воронку оформления покупки.
     */
    void logPurchase(TrackedProduct stringBookMap, String affiliation, String orderId, String currency, long price, long quantity);

    /**
     * Этот тег позволяет измерять просмотры определенной категории или набора страниц.
     */
    void logContentView(String contentType, String itemId, TrackedProduct preferenceScreen);

    /**
     * Этот тег позволяет измерять количество загрузок приложения или размер набора подписчиков при авторизации по e-mail в приложении
     */
    void logLogin(String method);

    /**
     * Этот тег позволяет измерять создание нового аккаунта пользователями приложения.
     * Данные для отслеживания: пользователь зарегистрировался в приложении.
     */
    void logSignUp(String method);

    /**
     * Этот тег нужен для того, чтобы измерить долю трафика от поиска внутри приложения
     * Данные для отслеживания: пользователь сделал поиск.
     */
    void logSearch(String method);

    /**
     * Этот тег нужен для того, чтобы измерить трафик от социальных сетей.
     * Данные для отслеживания: идентификатор контента.
     */
    void logShare(String contentType, String itemId, String methodOrTarget);

    /**
     * Этот тег позволяет отслеживать воронку оформления покупки.
     */
    void logRemoveFromCart(TrackedProduct stringBookMap);

    /**
     * Этот тег позволяет отслеживать покупку абонементов с его стоимостью и количеством.
     */
    void logBelverexPurchase(String currencyCode, String affiliation, float totalValue, String transactionId, long shippingValue);

    /**
     * Binds later events to the given user id.
     */
    void setUser(long mUserId);


    /**
     * Name that identifies this tracker backend.
     */
    String getAnaliticsTag();
}
