package app.ui.sheets;

import android.view.View;
import android.widget.FrameLayout;

import app.bindings.ProgressListBinding;
import app.pelledor.ui.bottomsheets.BackupsBottomSheet;

/**
 * Bottom sheet callback. c receives state changes and b receives slide offsets, and kind picks
 * which target reacts.
 */
public final class SheetStateCallback extends i7.b_2 {

    public final int kind;

    public final Object target;

    public SheetStateCallback(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void c(View view, int state) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                break;
            // Kind 1 cancels the target dialog once the sheet is hidden.
            case 1:
                // 5 is the hidden state
                if (state == 5) {
                    ((i7.f_2) target).cancel();
                }
                break;
            // Any other kind dismisses its dialog fragment when the sheet is hidden.
            default:
                if (state == 5) {
                    androidx.fragment.app.r_2 dialogFragment = (i7.g_2) target;
                    int ignored = i7.g_2.v0;
                    dialogFragment.c0(false, false);
                }
                break;
        }
    }

    @Override
    public final void b(View view, float slideOffset) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                final BackupsBottomSheet backupsSheet = (BackupsBottomSheet) target;
                final int heightPixels = backupsSheet.V().getResources().getDisplayMetrics().heightPixels;
                ProgressListBinding binding = backupsSheet.binding;
                if (binding == null) {
                    dc.d0_2.i0("binding");
                    throw null;
                }
                final FrameLayout it = binding.frameLoadState;
                dc.d0_2.j(it, "binding.frameLoadState");
                // The load state frame follows the slide as half + offset*half, and it never goes
                // below half the screen. For example, 2000 px at offset 0.5 gives 1500, and a
                // negative offset is clamped to 1000.
                int half = heightPixels / 2;
                float halfHeight = half;
                dc.d0_2.e0(it, Math.max(half, (int) (slideOffset * halfHeight + halfHeight)));
                break;
            }
            default:
                break;
        }
    }
}
