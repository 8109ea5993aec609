/*
 * Opens a report's action popup when a row's menu icon is clicked, and anchors it under that icon.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;

import app.pelledor.ui.fragments.ReportsFragment;

import app.bindings.LabelItemBinding;

import app.model.Report;

import app.popup.ReportPopup;

import app.pelledor.coroutines.ReportsDialogHandler;
import app.pelledor.coroutines.ReportsFragmentRef;

import app.util3.AppHelpers;
import dc.d0_2;

public final class MenuClickListener implements View.OnClickListener {
    public final ActionMenuViewHolder holder;

    public final LabelItemBinding binding;

    public final Report report;

    public MenuClickListener(ActionMenuViewHolder actionMenuViewHolder, LabelItemBinding labelItemBinding, Report report) {
        this.holder = actionMenuViewHolder;
        this.binding = labelItemBinding;
        this.report = report;
    }

    @Override
    public final void onClick(View view) {
        ActionMenuViewHolder actionMenuViewHolder = this.holder;
        d0_2.k(actionMenuViewHolder, "this$0");
        final LabelItemBinding labelItemBinding = this.binding;
        d0_2.k(labelItemBinding, "$this_apply");
        ImageView imageView = labelItemBinding.imgMenu;
        d0_2.j(imageView, "imgMenu");
        // This ref supplies the fragment that provides the popup's context and is handed, with the
        // report, to ReportsDialogHandler.
        ReportsFragmentRef listener = actionMenuViewHolder.onActionListener;
        final Report report = this.report;
        d0_2.k(report, "report");
        ReportsFragment fragment;
        ReportPopup popup = new ReportPopup((fragment = listener.fragment).requireContext(), false, new ReportsDialogHandler(fragment, report, 0));
        // Shift the popup left by its width, then right by 40dp.
        int offset = -popup.popupWidth;
        // Example: if dpToPx returns 80 and the popup is 200 wide, the x offset is 80 - 200 =
        // -120, so the popup's right edge lands 80px right of the icon's left edge.
        popup.showAsDropDown(imageView, AppHelpers.dpToPx(fragment.V(), 40) + offset, 0);
    }
}
