/*
 * Holds the inflated backup options sheet and direct references to its three text views, so a
 * caller inflates once and then reads the fields instead of searching the view tree again. inflate
 * creates the layout and passes its root to the private constructor, which looks up each child by
 * id.
 */
package pro.pelledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pro.pelledor.R;

/** View binding of bottom_sheet_backup_options: the title and the two places to back up to or restore from. */
public final class BottomSheetBackupOptionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtTitle;
    public final TextView txtGoogleDrive;
    public final TextView txtLocal;

    /**
     * Each lookup runs once, here; a layout without one of these ids leaves that field null
     * instead of failing now.
     */
    private BottomSheetBackupOptionsBinding(LinearLayout root) {
        this.root = root;
        txtTitle = root.findViewById(R.id.txt_title);
        txtGoogleDrive = root.findViewById(R.id.txt_google_drive);
        txtLocal = root.findViewById(R.id.txt_local);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The inflater's result is cast to LinearLayout, so the view it returns must be one, or this
     * throws ClassCastException.
     */
    public static BottomSheetBackupOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BottomSheetBackupOptionsBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_backup_options, parent, attachToParent));
    }
}
