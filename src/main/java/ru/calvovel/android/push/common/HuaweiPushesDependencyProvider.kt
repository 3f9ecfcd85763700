/*
 * Adds no members, so Huawei push code needs only splashActivity.
 */
package ru.calvovel.android.push.common

public interface HuaweiPushesDependencyProvider : PushCommonDependencyProvider
