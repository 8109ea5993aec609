/*
 * A bottom-sheet callback whose behaviour depends on a kind code. For kind 0 it resizes the
 * backups sheet's load-state frame as the sheet slides. For kind 1 it cancels a BottomSheetDialog
 * when the state becomes 5, and for any other kind it dismisses a BottomSheetDialogFragment on
 * that state.
 */
package app.ui.sheets;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.pelledor.ui.bottomsheets.BackupsBottomSheet;
import pro.pelledor.databinding.BottomSheetBackupsBinding;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final int kind;

    /**
     * Its type depends on kind: BackupsBottomSheet for 0, BottomSheetDialog for 1, and
     * BottomSheetDialogFragment for any other kind.
     */
    public final Object target;

    /** Kind 0: the backups sheet's load-state frame follows the sheet's slide. */
    public SheetStateCallback(BackupsBottomSheet sheet) {
        this(sheet, 0);
    }

    public SheetStateCallback(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(View view, int state) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 reacts only to sliding, not to state changes.
                break;
            case 1:
                // 5 is the hidden state
                if (state == 5) {
                    ((BottomSheetDialog) target).cancel();
                }
                break;
            default:
                if (state == 5) {
                    BottomSheetDialogFragment dialogFragment = (BottomSheetDialogFragment) target;
                    dialogFragment.dismiss();
                }
                break;
        }
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final BackupsBottomSheet backupsSheet = (BackupsBottomSheet) target;
                final int heightPixels = backupsSheet.V().getResources().getDisplayMetrics().heightPixels;
                BottomSheetBackupsBinding binding = backupsSheet.binding;
                // If binding is null, the method throws instead of resizing.
                if (binding == null) {
                    dc.d0_2.i0("binding");
                    throw null;
                }
                final FrameLayout it = binding.frameLoadState;
                dc.d0_2.j(it, "binding.frameLoadState");
                int half = heightPixels / 2;
                float halfHeight = half;
                // The height passed for the frame is offset × half + half, and never less than
                // half the screen. Example: a 2000 px screen gives half = 1000. Offset 0.5 gives
                // 1500, offset 1 gives 2000, and any negative offset (the sheet below its
                // collapsed position) is held at 1000.
                dc.d0_2.e0(it, Math.max(half, (int) (slideOffset * halfHeight + halfHeight)));
                break;
            }
            default:
                break;
        }
    }
}
