/*
 * Passes one PagingData snapshot of labels to the adapter's submitData.
 */
package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import androidx.paging.PagingData as g3_2
import app.model.Label

suspend fun LabelsDataCollector(it: g3_2<Label>, adapter: LabelAdapter) {
    adapter.submitData(it)
}
