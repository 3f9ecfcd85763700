package ru.ixrenia.pub.sdk

/**
 * Настройки SDK.
 *
 * @property defaultLifecycleActivityRule правило запуска опроса для activity без своего правила
 */
public class UxFbSettings(
    public var defaultLifecycleActivityRule: UxFbLifecycleRule = UxFbLifecycleRule.ON_START,
)
