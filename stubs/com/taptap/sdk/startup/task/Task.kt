// Stand-in for the platform SDK's start-up framework: one init task as a module's task factory lists it.
package com.taptap.sdk.startup.task

/** [dependsOn] holds the class names of the tasks that must run first. */
class Task(
    val name: String,
    val clazz: Class<out InitializeTask>,
    val isAsync: Boolean,
    val priority: Int,
    val dependsOn: List<String>,
)
