/*
 * Gives BaseResponse of LoginLtPayload a shorter name, without adding fields or a serializer of
 * its own.
 */
package ru.calvovel.android.network.foundation.models.auth

import ru.calvovel.android.network.foundation.models.BaseResponse

typealias LoginLtResponse = BaseResponse<LoginLtPayload>
