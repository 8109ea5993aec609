package app.pelledor.coroutines

import app.pelledor.adapter.LabelAdapter
import app.pelledor.ui.fragments.LabelsFragment
import rd.w0

class LoadLabelsJob(
    private val fragment: LabelsFragment,
    private val labelStore: LabelAdapter
) {
    suspend operator fun invoke() {
        // Runs LabelsLifecycleLauncher through w0 on the fragment, not directly.
        fragment.w0 { LabelsLifecycleLauncher(fragment, labelStore).invoke() }
    }
}
