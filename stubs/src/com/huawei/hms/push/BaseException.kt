// Stand-in: HMS Push Kit's error (com.huawei.hms:push), which no registry serves.
package com.huawei.hms.push

/** An HMS error with its [errorCode]. */
open class BaseException(val errorCode: Int, message: String? = null) : Exception(message)
