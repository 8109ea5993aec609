/*
 * Starts one of two tasks when a button on the backup options sheet is clicked, chosen by the
 * action code fixed at construction.
 */
package app.ui.sheets;

import android.view.View;

import app.pelledor.ui.bottomsheets.BackupOptionsBottomSheet;

public final class BackupOptionsClickListener implements View.OnClickListener {
   public final int action;
   public final BackupOptionsBottomSheet sheet;

   public BackupOptionsClickListener(BackupOptionsBottomSheet sheet, int action) {
      this.action = action;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      BackupOptionsBottomSheet sheet = this.sheet;
      // Both actions leave the sheet first, then start their task.
      switch (action) {
         // Code 0 builds a DelayedWorkItem from the sheet and null.
         case 0:
            vd.a0_2.h(sheet).navigateUp();
            dc.g_2.Z(vd.a0_2.r(sheet.i0()), null, 0, new DelayedWorkItem(sheet, null), 3);
            break;
         // Every code other than 0 takes this branch, so 1, -1 or any unknown code all start a
         // RestoreBackupWorkItem.
         default:
            vd.a0_2.h(sheet).navigateUp();
            dc.g_2.Z(vd.a0_2.r(sheet.i0()), null, 0, new RestoreBackupWorkItem(sheet, null), 3);
      }
   }
}
