/*
 * Turns the adapter's combined paging load state into the sheet's visible UI: a progress indicator
 * while refreshing, a retry row with a cause-specific message on failure, and an empty-list view
 * only once paging has finished with no items.
 */
package app.ui.sheets

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.pelledor.adapter.BackupListAdapter
import app.pelledor.ui.bottomsheets.BackupsBottomSheet
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import java.io.IOException
import pro.pelledor.R

internal fun backupStateCollector(bs: BackupsBottomSheet, adapter: BackupListAdapter<HistoricalFile>, state: CombinedLoadStates) {
    val binding = bs.binding

    // Only the refresh state decides which views show, so errors while appending later pages never
    // bring up the retry row.
    when (val refresh = state.refresh) {
        is LoadState.Loading -> {
            binding.progressView.show()
            binding.llRetry.visibility = View.GONE
            binding.llEmptyList.visibility = View.GONE
        }
        is LoadState.Error -> {
            binding.progressView.hide()
            val error = refresh.error
            // The auth exception is checked first because it is also an IOException; checking
            // IOException first would show the connection message and skip the permission prompt.
            if (error is UserRecoverableAuthIOException) {
                val msg = bs.getString(R.string.drive_permissions_needed)
                binding.emptyText.setText(msg)
                // Launches the recovery intent carried by the exception, so the user is asked for
                // Drive access right away rather than only after tapping retry.
                bs.filePickerLauncher.launch(error.intent)

            } else if (error is IOException) {
                val msg = bs.getString(R.string.check_your_connection)
                binding.emptyText.setText(msg)

            } else {
                val msg = bs.getString(R.string.something_went_wrong)
                binding.emptyText.setText(msg)
                x8.b_2.n().a(refresh.error)
            }
            // Every error branch ends by showing the retry row and hiding the empty view, so an
            // error is never shown as an empty list.
            binding.llRetry.visibility = View.VISIBLE
            binding.llEmptyList.visibility = View.GONE
        }
        is LoadState.NotLoading -> {
            binding.progressView.hide()
            binding.llRetry.visibility = View.GONE
            // The empty view only shows once the last page is loaded and nothing came back
            val no_more_data = state.append.endOfPaginationReached
            if (no_more_data && adapter.itemCount == 0) {
                binding.llEmptyList.visibility = View.VISIBLE
            }
        }
    }
}
