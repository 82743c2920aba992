package com.taptap.sdk.components.androidx.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\b&\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H&J\u0010\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\u0006H&J \u0010\u000e\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\r\u001a\u00020\fH&J\b\u0010\u000f\u001a\u00020\bH&\u00a8\u0006\u0012", d2 = {"Lcom/taptap/sdk/components/androidx/dialog/AbstractDelegate;", "", "Landroid/view/LayoutInflater;", "inflater", "Landroid/view/View;", "onCreateView", "Lcom/taptap/sdk/components/androidx/dialog/CommonDialog$ViewHolder;", "holder", "Lkotlin/l2;", "onCreateViewHolder", "Lcom/taptap/sdk/components/androidx/dialog/CommonDialog;", "dialog", "Landroid/os/Bundle;", "args", "onBindHolder", "onViewDestroyed", "<init>", "()V", "tap-components-androidx_release"}, k = 1, mv = {1, 5, 1})
public abstract class AbstractDelegate {
    public abstract void onBindHolder(@NotNull CommonDialog dialog, @NotNull CommonDialog.ViewHolder viewHolder, @NotNull Bundle bundle);

    @NotNull
    public abstract View onCreateView(@NotNull LayoutInflater layoutInflater);

    public abstract void onCreateViewHolder(@NotNull CommonDialog.ViewHolder viewHolder);

    public abstract void onViewDestroyed();
}
