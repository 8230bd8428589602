/* Stand-in for Huawei Maps' RuntimeRemoteException (not served). */
package com.huawei.hms.maps.model

class RuntimeRemoteException(message: String) : RuntimeException(message)
