/*
 * Binds the Drive backups sheet: inflate builds bottom_sheet_backups and the private constructor
 * fetches the load-state frame, the progress indicator, the retry and empty rows and the backups
 * list by id, once. Callers then show and hide those views through the public final fields. The
 * binding keeps no state beyond these references, and getRoot hands back the inflated LinearLayout
 * for the sheet to display.
 */
package pro.pelledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pro.pelledor.R;

/** View binding of bottom_sheet_backups: the Drive backups list and its loading, retry and empty states. */
public final class BottomSheetBackupsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frameLoadState;
    public final CircularProgressIndicator progressView;
    public final LinearLayout llRetry;
    public final TextView emptyText;
    public final TextView txtRetry;
    public final LinearLayout llEmptyList;
    public final RecyclerView rvBackups;

    /**
     * All fields are final and set here, so every lookup is done before any caller can read a
     * field; an id missing from the layout gives null for that field.
     */
    private BottomSheetBackupsBinding(LinearLayout root) {
        this.root = root;
        frameLoadState = root.findViewById(R.id.frame_load_state);
        progressView = root.findViewById(R.id.progress_view);
        llRetry = root.findViewById(R.id.ll_retry);
        emptyText = root.findViewById(R.id.empty_text);
        txtRetry = root.findViewById(R.id.txt_retry);
        llEmptyList = root.findViewById(R.id.ll_empty_list);
        rvBackups = root.findViewById(R.id.rv_backups);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Casting the inflater's result to LinearLayout means the returned view must be a
     * LinearLayout, otherwise this throws ClassCastException.
     */
    public static BottomSheetBackupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BottomSheetBackupsBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_backups, parent, attachToParent));
    }
}
