package app.ui.sheets

import app.pelledor.ui.bottomsheets.FiltersBottomSheet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun FiltersBottomSheet.loadFiltersForSheet() {
    // loadFilterData runs while the sheet's view is started.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { loadFilterData() }
}
