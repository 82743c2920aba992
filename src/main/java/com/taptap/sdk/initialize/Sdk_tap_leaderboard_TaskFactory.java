package com.taptap.sdk.initialize;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.leaderboard.LeaderboardInitializeTask;
import com.taptap.sdk.startup.task.Task;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.l1_2;
import kotlin.Metadata;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a8\u0006\u0006", d2 = {"Lcom/taptap/sdk/initialize/Sdk_tap_leaderboard_TaskFactory;", "", "()V", "create", "", "Lcom/taptap/sdk/startup/task/Task;", "tap-leaderboard_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class Sdk_tap_leaderboard_TaskFactory {
    @NotNull
    public final List<Task> create() {
        ArrayList<Task> arrayList = new ArrayList<>();
        arrayList.add(new Task("LeaderboardInitializeTask", LeaderboardInitializeTask.class, false, 0, l1_2.u(new String[]{"com.taptap.sdk.gid.GidInitializeTask", "com.taptap.sdk.db.DBInitializeTask", "com.taptap.sdk.login.internal.LoginInitializeTask"}), null, null, 96, null));
        return arrayList;
    }
}
