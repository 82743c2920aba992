/*
 * Declares the callbacks a CommonDialog delegate implements: inflate the dialog's view, set up its
 * ViewHolder, bind the holder with the dialog and a Bundle, and react when the view is destroyed.
 */
package com.taptap.sdk.components.androidx.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import org.jetbrains.annotations.NotNull;


public abstract class AbstractDelegate {
    public abstract void onBindHolder(@NotNull CommonDialog dialog, @NotNull CommonDialog.ViewHolder viewHolder, @NotNull Bundle bundle);

    @NotNull
    public abstract View onCreateView(@NotNull LayoutInflater layoutInflater);

    public abstract void onCreateViewHolder(@NotNull CommonDialog.ViewHolder viewHolder);

    public abstract void onViewDestroyed();
}
