/*
 * Shows label suggestions as single text rows. Each row has a person icon or the label's own icon,
 * and the icon, background and text are all tinted from the label's colour. onCreateViewHolder
 * inflates the row and passes the constructor's handler to every holder. onBindViewHolder fills
 * the row from `items` and routes taps through a DispatchClickListener carrying the holder and
 * item. `items` stays null until the first setItems call. Later calls are diffed, so stable ids
 * from `LabelItem.id` let RecyclerView match rows across updates.
 */
package app.pelledor.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ViewPairBinding;
import kotlin.jvm.functions.Function1;
import app.util3.AppHelpers;
import app.ui.holders.LabelViewHolder;
import app.ui.sheets.TransactionInputHandler;
import app.model.LabelItem;

import java.util.ArrayList;
import java.util.List;

import pro.pelledor.R;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import arrays.ArrayHelpers;
import common.Checks;

public final class LabelSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Function1 listener;
	/**
	 * Null until setItems runs. Holds LabelItem elements, and null elements are tolerated: binding
	 * skips them and their id is 0.
	 */
	public List items;
	
	public LabelSuggestionAdapter(TransactionInputHandler handler) {
		super();
		this.listener = handler;
		// Stable ids come from getItemId, so a label keeps its view when the list is diffed or
		// reordered.
		this.setHasStableIds(true);
	}
	
	@Override
	public final int getItemCount() {
		List currentItems = this.items;
		int count;
		// A null list means setItems has not run yet, so the adapter reports zero rows and binds
		// nothing.
		if (currentItems != null) {
			count = currentItems.size();
		} else {
			count = 0;
		}
		
		return count;
	}
	
	@Override
	public final long getItemId(int position) {
		List currentItems = this.items;
		long itemId;
		if (currentItems != null) {
			LabelItem item = (LabelItem) currentItems.get(position);
			if (item != null) {
				itemId = item.id;
				return itemId;
			}
		}
		
		// A null list or null element gets id 0, so several null entries would share that id.
		itemId = 0L;
		return itemId;
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LabelViewHolder holder = (LabelViewHolder) viewHolder;
		List currentItems = this.items;
		if (currentItems != null) {
			LabelItem item = (LabelItem) currentItems.get(position);
			// For a null element nothing is set, and the recycled row keeps whatever it showed
			// last.
			if (item != null) {
				ViewPairBinding binding = holder.binding;
				String name = item.name;
				TextView nameView = (TextView) binding.secondView;
				nameView.setText(AppHelpers.toSpacedWords(name));
				TextView textView = (TextView) binding.secondView;
				int startDrawableResId;
				// Person labels always get the fixed person icon, whatever `item.icon` holds.
				if (item.isPerson) {
					startDrawableResId = R.drawable.ic_person;
				} else {
					startDrawableResId = AppHelpers.getIconRes(item.icon);
				}
				
				textView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableResId, 0, 0, 0);
				// Reads back the start slot just set. Index 0 of the relative array is the start
				// drawable, and getOrNull yields null when no drawable resolved.
				Drawable startDrawable = (Drawable) ArrayHelpers.getOrNull(0, ((TextView) binding.secondView).getCompoundDrawablesRelative());
				if (startDrawable != null) {
					// mutate gives this view its own drawable state, so the colour filter does not
					// spread to other views loaded from the same resource.
					startDrawable = startDrawable.mutate();
				} else {
					startDrawable = null;
				}
				
				int color = item.color;
				if (startDrawable != null) {
					TextView iconView = (TextView) binding.secondView;
					Context iconContext = iconView.getContext();
					Checks.checkNotNullExpressionValue(iconContext, "context");
					// SRC_IN keeps the icon's shape (its alpha) and paints every visible pixel the
					// resolved label colour.
					startDrawable.setColorFilter(new PorterDuffColorFilter(AppHelpers.resolveCustomColor(iconContext, color), PorterDuff.Mode.SRC_IN));
				}
				
				Drawable background = ((TextView) binding.secondView).getBackground();
				if (background != null) {
					TextView backgroundView = (TextView) binding.secondView;
					Context backgroundContext = backgroundView.getContext();
					Checks.checkNotNullExpressionValue(backgroundContext, "context");
					// The background uses the alpha variant of the same label colour, so the row
					// fill is a lighter tint of the icon colour.
					background.setColorFilter(new PorterDuffColorFilter(AppHelpers.customColorWithAlpha(backgroundContext, color), PorterDuff.Mode.SRC_IN));
				}
				
				TextView colorView = (TextView) binding.secondView;
				TextView contextView = (TextView) binding.secondView;
				Context textContext = contextView.getContext();
				Checks.checkNotNullExpressionValue(textContext, "context");
				// The text gets a colour state list built from the same label colour, so the name
				// matches the icon.
				colorView.setTextColor(AppHelpers.resolveCustomColorStateList(textContext, color));
				((TextView) binding.secondView).setOnClickListener(new DispatchClickListener(5, holder, item));
			}
		}
	}
	
	@Override
	public final LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Checks.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the row itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_label_suggestion, parent, false);
		int id = R.id.txt_name;
		TextView textView = (TextView) Checks.findChildViewById(view, id);
		// If the layout lacks `txt_name`, the adapter fails here with the resource name, not later
		// at bind time.
		if (textView == null) {
			String resourceName = view.getResources().getResourceName(id);
			NullPointerException exception = new NullPointerException("Missing required view with ID: " + resourceName);
			throw exception;
		} else {
			// The layout root must be a LinearLayout, or this cast throws.
			LinearLayout layout = (LinearLayout) view;
			return new LabelViewHolder(new ViewPairBinding(layout, textView, 2), this.listener);
		}
	}
	
	// The first list is inserted directly; later lists are diffed against the current one.
	public final void setItems(ArrayList items) {
		int count;
		if (this.items == null) {
			this.items = items;
			count = items.size();
			// For the first list there is no old list to compare, so every row is announced as a
			// single range insertion starting at 0.
			this.notifyItemRangeInserted(0, count);
		} else {
			// The diff runs while `this.items` still holds the old list. The callback gets this
			// adapter along with the new list.
			DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this, items, 3));
			this.items = items;
			// Updates are dispatched after the swap, so when RecyclerView rebinds the changed rows
			// it reads the new list.
			diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
		}
	}
}
