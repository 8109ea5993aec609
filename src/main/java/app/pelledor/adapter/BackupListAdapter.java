/*
 * Pages backup entries into rows that show the file name, the creation time and, when known, the
 * size. onCreateViewHolder inflates the backup row, checks its three text views and wraps them in
 * a BackupItemBinding inside a BackupViewHolder that carries the click callback. onBindViewHolder
 * fills the texts and attaches a DispatchClickListener with mode 2, the holder and the item. Items
 * are diffed by ItemDiffCallback type 1, which compares whole items.
 */
package app.pelledor.adapter;

import app.pelledor.lambdas.CallbackLambda;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holders.BackupViewHolder;

import dc.d0_2;

import app.model.BackupFile;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.bindings.BackupItemBinding;

import kotlin.jvm.functions.Function1;

import pro.pelledor.R;

public final class BackupListAdapter<T> extends PagingDataAdapter<T, RecyclerView.ViewHolder> {

    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(1);

    /**
     * The CallbackLambda given to the constructor, stored as a Function1 and handed to each
     * holder.
     */
    public final Function1 listener;

    public BackupListAdapter(CallbackLambda listener) {
        super((DiffUtil.ItemCallback) diffCallback);
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BackupViewHolder holder = (BackupViewHolder) viewHolder;
        BackupFile item = (BackupFile) getItem(i);
        // A null item is a placeholder that is not yet loaded, and the row is left as it was.
        if (item == null) return;
        BackupItemBinding binding = holder.binding;
        binding.name.setText(item.fileName);

        long timestamp = item.createdTime;
        Instant instant1 = Instant.ofEpochMilli(timestamp);
        // Epoch milliseconds become a local date-time in the device's default time zone.
        LocalDateTime time = LocalDateTime.ofInstant(instant1, ZoneId.systemDefault());
        DateTimeFormatter formatter0 = DateTimeFormatter.ofPattern("E, MMM d, HH:mm", Locale.ENGLISH);
        DateTimeFormatter formatter1 = DateTimeFormatter.ofPattern(
                        "E, MMM d, yyyy, HH:mm", Locale.ENGLISH);
        int year = time.getYear();
        LocalDate today = LocalDate.now();
        int currentYear = today.getYear();
        // The year is printed only when the backup falls in a year other than the current one.
        // Locale.ENGLISH keeps day and month names in English whatever the device language, and HH
        // gives 24-hour time.
        DateTimeFormatter formatter = (year == currentYear) ? formatter0 : formatter1;
        String dateString = time.format(formatter);
        binding.date.setText(dateString);

        Long size = item.fileSize;
        TextView txtSize = binding.size;
        // Both branches are needed because rows are recycled: a row that hid the size for one item
        // must show it again for the next. 1,500,000 bytes displays as about 1.5 MB.
        if (size != null) {
            long size1 = size;
            txtSize.setText(Formatter.formatShortFileSize(txtSize.getContext(), size1));
            txtSize.setVisibility(View.VISIBLE);
        }
        if (size == null) txtSize.setVisibility(View.GONE);
        binding.clickTarget.setOnClickListener(new DispatchClickListener(2, holder, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_backup, parent, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // i is set before each lookup, so the exception names the first missing view.
        int i = R.id.txt_date;
        TextView date = (TextView) d0_2.v(view, i);
        if (date != null) {
            i = R.id.txt_name;
            TextView name = (TextView) d0_2.v(view, i);
            if (name != null) {
                i = R.id.txt_size;
                TextView size = (TextView) d0_2.v(view, i);
                if (size != null) {
                    BackupItemBinding binding = new BackupItemBinding(root, root, date, name, size, 0);
                    Function1 listener = this.listener;
                    return new BackupViewHolder(binding, listener);
                }
            }
        }
        String s = "Missing required view with ID: ";
        throw new NullPointerException(s.concat(view.getResources().getResourceName(i)));
    }
}
