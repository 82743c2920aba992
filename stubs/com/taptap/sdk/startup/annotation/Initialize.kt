// Stand-in for the platform SDK's start-up framework: marks a module's init task and what it runs after.
package com.taptap.sdk.startup.annotation

@Target(AnnotationTarget.CLASS)
annotation class Initialize(val dependsOn: Array<String> = [])
