package app.ui.sheets

import app.pelledor.ui.bottomsheets.FiltersBottomSheet
import rd.l_2

internal suspend fun FiltersBottomSheet.loadFiltersForSheet() {
    // loadFilterData is passed to l_2.w0 as a lambda, not called here.
    l_2.w0(this) { loadFilterData() }
}
