package com.taptap.sdk.initialize;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.moment.MomentInitializeTask;
import com.taptap.sdk.startup.task.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.l1_2;

public final class Sdk_tap_moment_TaskFactory {
    @NotNull
    public final List<Task> create() {
        ArrayList<Task> arrayList = new ArrayList<>();
        arrayList.add(new Task("MomentInitializeTask", MomentInitializeTask.class, false, 0, l1_2.u(new String[]{"com.taptap.sdk.gid.GidInitializeTask", "com.taptap.sdk.db.DBInitializeTask", "com.taptap.sdk.login.internal.LoginInitializeTask"}), null, null, 96, null));
        return arrayList;
    }
}
