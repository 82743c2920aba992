package com.taptap.sdk.leaderboard.ui;

import org.jetbrains.annotations.NotNull;

import com.taptap.sdk.leaderboard.data.model.LeaderboardDialogArguments;


public interface ILeaderboardFactory {
    @NotNull
    ILeaderboardDialogFragment createLeaderboardDialog(@NotNull LeaderboardDialogArguments leaderboardDialogArguments);
}
