// Stand-in for the platform SDK's service registry: marks a module's service implementation.
package com.taptap.sdk.servicemanager.annotation

@Target(AnnotationTarget.CLASS)
annotation class Service
