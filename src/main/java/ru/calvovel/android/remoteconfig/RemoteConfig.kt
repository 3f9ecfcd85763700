/*
 * Gives the repository contract its own RemoteConfig type; adds no members.
 */
package ru.calvovel.android.remoteconfig

import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository

interface RemoteConfig : RemoteConfigRepository
