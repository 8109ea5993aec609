/*
 * Holds a list row built from a BackupItemBinding and the Function1 callback for selecting a
 * backup; only the callback is null-checked.
 */
package app.ui.holders;

import app.bindings.BackupItemBinding;

import dc.d0_2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class BackupViewHolder extends RecyclerView.ViewHolder {

    public static final int STABILITY = 0;

    public final BackupItemBinding binding;

    public final Function1 onBackupSelected;

    public BackupViewHolder(BackupItemBinding binding, Function1 onBackupSelected) {
        super(binding.root);
        d0_2.k(onBackupSelected, "onBackupSelected");
        this.binding = binding;
        this.onBackupSelected = onBackupSelected;
    }
}
