/*
 * Reacts to a compound button changing state, with kind choosing the branch. For kind 0 the new
 * state of the switch is saved as the auto_backup_wifi preference, and then an AutoBackupUpdater
 * coroutine is launched in the MainViewModel's scope.
 */
package app.pelledor.coroutines;

import android.widget.CompoundButton;

import app.pelledor.ui.fragments.AccountFragment;
import app.pelledor.viewmodels.MainViewModel;

import dispatch.ScopeHelpers;
import support.Checks;
import support.Coroutines;
import app.jobs.AutoBackupUpdater;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{

	// 0: the "auto backup over Wi-Fi" switch of AccountFragment; otherwise forwards to a chip's listener
	public final int kind;
	public final Object target;

	public CheckedChangeListener( Object target, int kind )
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged( CompoundButton compoundButton, boolean isChecked )
	{
		switch ( kind ) {
			case 0:
				AccountFragment fragment = (AccountFragment)this.target;

				int frag1 = AccountFragment.ZERO_CODE;
				Checks.checkParameter( fragment, "this$0" );
				MainViewModel e = fragment.getViewModel();
				e.prefsRepository.editor.putBoolean( "auto_backup_wifi", isChecked ).apply();

				// The job runs in viewModelScope, which is tied to the view model's lifetime
				// rather than to the fragment view's.
				Coroutines.launch(
						ScopeHelpers.viewModelScope( e ),
						null,
						0,
						new AutoBackupUpdater( e, null ),
						3 );
				return;
			default:

				Chip chip = (Chip)this.target;

				// Material keeps the chip's internal listener private, out of this class's reach.
				CompoundButton.OnCheckedChangeListener chipListener = null;

				if ( chipListener != null ) {
					chipListener.onCheckedChanged( compoundButton, isChecked );
				}
				return;
		}
	}
}
