package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import k1.g3_2

/**
 * Each value from the labels flow goes to the adapter unchanged.
 */
suspend fun LabelsDataCollector(it: g3_2, adapter: LabelAdapter) {
    adapter.submit(it)
}
