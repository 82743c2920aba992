/*
 * Supplies the startup task list for the moment module.
 */
package com.taptap.sdk.initialize;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.moment.MomentInitializeTask;
import com.taptap.sdk.startup.task.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Sdk_tap_moment_TaskFactory {
    @NotNull
    public final List<Task> create() {
        // Each call builds a new mutable list holding exactly one Task entry.
        ArrayList<Task> arrayList = new ArrayList<>();
        // The Task gets the name "MomentInitializeTask", its class, false, 0, and the fully
        // qualified names of the gid, DB and login initialize tasks.
        arrayList.add(new Task("MomentInitializeTask", MomentInitializeTask.class, false, 0, CollectionsKt.listOf(new String[]{"com.taptap.sdk.gid.GidInitializeTask", "com.taptap.sdk.db.DBInitializeTask", "com.taptap.sdk.login.internal.LoginInitializeTask"})));
        return arrayList;
    }
}
