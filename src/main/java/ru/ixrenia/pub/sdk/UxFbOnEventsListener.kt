package ru.ixrenia.pub.sdk

/**
 * Обратные вызовы SDK.
 */
public interface UxFbOnEventsListener {
    /**
     * Вызывается если опрос не был найден и не запущен вовсе.
     *
     * @param eventName имя события, вызвавшего обращение к кампании
     */
    public fun uxFbNoCampaignToStart(eventName: String)

    /**
     * Вызывается когда опрос начался.
     *
     * @param campaignId   идентификатор кампании
     * @param eventName    имя события запустившего опрос
     */
    public fun uxFbOnStartCampaign(campaignId: Int, eventName: String)

    /**
     * Вызывается когда опрос полноценно завершен.
     *
     * @param campaignId идентификатор кампании
     * @param eventName  имя события запустившего опрос
     */
    public fun uxFbOnFinishCampaign(campaignId: Int, eventName: String)

    /**
     * Вызывается когда опрос завершен досрочно.
     *
     * @param campaignId     идентификатор кампании
     * @param eventName      имя события запустившего опрос
     * @param terminatedPage страница на которой был прерван опрос
     * @param totalPages     общее количество страниц опрос
     */
    public fun uxFbOnTerminateCampaign(campaignId: Int, eventName: String, terminatedPage: Int, totalPages: Int)

    /**
     * Вызывается когда отправляются поля по заполненному опросу.
     *
     * @param campaignId   идентификатор кампании
     * @param eventName    имя события запустившего опрос
     * @param fieldValues  значения полей опроса
     */
    public fun uxFbOnFieldsEvent(campaignId: Int, eventName: String, fieldValues: Map<String, Array<String>>)

    /**
     * Вызывается при успешной инициализации кампаний и готовности к их запуску.
     */
    public fun uxFbOnReady()
}
