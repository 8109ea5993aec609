/*
 * Handles slider changes for the maximum number of backup files. Each change saves the slider
 * level as a preference, maps it to a file count through BACKUP_FILE_COUNTS, and shows that count
 * plus a warning message on the account screen's binding.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.AccountFragment;
import app.pelledor.viewmodels.MainViewModel;

import constants.BackupOptions;
import databinding.FragmentAccountBinding;
import support.Checks;

import com.google.android.material.slider.Slider;

import pro.pelledor.R;

public final class MaxBackupFilesListener implements Slider.OnChangeListener
{
	public final AccountFragment fragment;
	public final FragmentAccountBinding binding;

	public MaxBackupFilesListener(AccountFragment fragment, FragmentAccountBinding binding)
	{
		this.fragment = fragment;
		this.binding = binding;
	}

	@Override
	public final void onValueChange(Slider slider, float value, boolean fromUser)
	{
		int code = AccountFragment.ZERO_CODE;
		final AccountFragment fragment = this.fragment;
		Checks.checkParameter( fragment, "this$0" );
		final FragmentAccountBinding accountBinding = this.binding;
		Checks.checkParameter( accountBinding, "$this_apply" );
		Checks.checkParameter( slider, "<anonymous parameter 0>" );

		MainViewModel a = fragment.getViewModel();
		// The cast truncates the float, so 2.9 becomes level 2.
		int level = (int)value;
		// The raw slider level is what gets saved, not the mapped file count.
		a.prefsRepository.putInt( level, "max_backup_files" );
		Integer[] fileCounts = BackupOptions.BACKUP_FILE_COUNTS;
		// Worked example: a value of 3.0 gives level 3 and index 2, so the count shown is
		// BACKUP_FILE_COUNTS[2].
		int index = level - 1;
		// Slider positions outside 1..5 fall back to the second option
		int backupFileNumber = ( index >= 0 && index <= 4 ? fileCounts[index] : Integer.valueOf( fileCounts[1].intValue() ) ).intValue();

		accountBinding.txtMaxFilesValue.setText( String.valueOf( backupFileNumber ) );

		// The mapped count is passed as the format argument of the warning string.
		String warningText = fragment.getString( R.string.max_backup_files_warning, backupFileNumber );

		accountBinding.txtMaxFilesWarning.setText( warningText );
	}
}
