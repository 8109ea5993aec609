package app.ui.holders;

import app.bindings.BackupItemBinding;

import dc.d0_2;

import ld.l_2;

import t1.y1_2;

public final class BackupViewHolder extends y1_2 {

    public static final int STABILITY = 0;

    public final BackupItemBinding binding;

    public final l_2 onBackupSelected;

    /**
     * binding must be non-null, because its root is read for the superclass call before any field
     * is set.
     */
    public BackupViewHolder(BackupItemBinding binding, l_2 onBackupSelected) {
        d0_2.k(onBackupSelected, "onBackupSelected");
        super(binding.root);
        this.binding = binding;
        this.onBackupSelected = onBackupSelected;
    }
}
