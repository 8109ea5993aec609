/*
 * Shows a paged list of reports, each row giving the report name and a relative text for its date
 * range. Pages arrive through PagingDataAdapter and are compared with a single static diff
 * callback. Tapping a row goes to a DispatchClickListener, and the menu icon goes to a
 * MenuClickListener. Both receive the holder and the report, and holders are built with the
 * adapter's context and fragment reference.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.LabelItemBinding;
import app.pelledor.coroutines.ReportsFragmentRef;
import app.ui.holders.ActionMenuViewHolder;
import app.ui.holders.MenuClickListener;
import app.model.Report;
import app.pelledor.utils.AppUtils;

import pro.pelledor.R;
import common.Checks;

public final class ReportAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
	/**
	 * Created once and shared by every instance of this adapter.
	 */
	public static final ItemDiffCallback DIFF_CALLBACK;
	
	static { DIFF_CALLBACK = new ItemDiffCallback(4); }
	
	public final ReportsFragmentRef handler;
	public final Context context;
	
	public ReportAdapter(Context context, ReportsFragmentRef reportsFragment) {
		super(DIFF_CALLBACK);
		this.context = context;
		this.handler = reportsFragment;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ActionMenuViewHolder holder = (ActionMenuViewHolder) viewHolder;
		Report item = (Report) this.getItem(position);
		// getItem returns null for a placeholder not loaded yet, and that row is left as it was.
		if (item != null) {
			LabelItemBinding binding = holder.binding;
			TextView nameView = binding.txtName;
			nameView.setText(item.name);
			
			// The range comes from the report's own range option and is formatted using the
			// holder's context.
			String rangeText = AppUtils.getRelativeDateText(item.toRangeOption(), holder.context);
			binding.txtUsages.setText(rangeText);
			binding.layoutItem.setOnClickListener(new DispatchClickListener(7, holder, item));
			binding.imgMenu.setOnClickListener(new MenuClickListener(holder, binding, item));
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report, parent, false);
		ConstraintLayout root = (ConstraintLayout) view;
		int id = R.id.img_menu;
		// Each lookup stores its id in `id` first, so the exception below names the first view
		// that is missing. If `txt_name` is absent, `id` holds `txt_name` when it throws.
		ImageView menuView = (ImageView) Checks.findChildViewById(view, id);
		if (menuView != null) {
			id = R.id.txt_name;
			TextView nameView = (TextView) Checks.findChildViewById(view, id);
			if (nameView != null) {
				id = R.id.txt_range_text;
				TextView rangeView = (TextView) Checks.findChildViewById(view, id);
				if (rangeView != null) {
					// The ConstraintLayout root fills both root slots of the binding.
					LabelItemBinding binding = new LabelItemBinding(root, root, menuView, nameView, rangeView, 1);
					return new ActionMenuViewHolder(this.context, binding, this.handler);
				}
			}
		}
		
		String resourceName = view.getResources().getResourceName(id);
		NullPointerException exception = new NullPointerException("Missing required view with ID: " + resourceName);
		throw exception;
	}
}
