// Stand-in for the platform SDK's service registry: the scope modules look services up in.
package com.taptap.sdk.servicemanager.utils

object ServiceManagerComponent
