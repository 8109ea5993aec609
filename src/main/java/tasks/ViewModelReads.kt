package tasks

import app.pelledor.viewmodels.MainViewModel

/** The first day of the week, under the name the tasks read. */
internal val MainViewModel.weekStart: Int get() = getWeekStart()
