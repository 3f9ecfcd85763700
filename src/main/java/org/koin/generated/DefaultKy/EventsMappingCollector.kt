/*
 * Acts as a collector that wraps a parent collector. For each list of events it reads the ELK root
 * and device details from the ElkEventsMapper held by currentFlow. It packs them with the list
 * into an ELKDTO and forwards that to parentFlow.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

class EventsMappingCollector(
    private val parentFlow: FlowCollector<Any?>,
    private val currentFlow: ViewModelHolder
) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        // The cast throws ClassCastException if the holder's instance is not an ElkEventsMapper.
        val eventsMapper = currentFlow.instance as ElkEventsMapper
        val elkData = eventsMapper.elkRootProvider.getElkRoot()
        val deviceInfoSource = eventsMapper.deviceInfoSource
        val deviceId = deviceInfoSource.deviceIdProvider.getDeviceId()
        val osVersion = deviceInfoSource.osVersionProvider.getOsVersion()
        val deviceName = deviceInfoSource.deviceName.value
        val sdkVersion = deviceInfoSource.sdkVersion
        // only these fields are filled in, the rest stay unset
        val deviceInfo = ElkDeviceInfo(
            deviceId,
            deviceName,
            null,
            osVersion,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            sdkVersion
        )
        val elkDTO = ELKDTO(elkData, deviceInfo, value)
        parentFlow.emit(elkDTO)
    }
}
