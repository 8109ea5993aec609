package app.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/** The Hilt component manager a sheet implements, typed for any component. */
typealias ComponentManager = GeneratedComponentManager<Any>

/**
 * Base of the app's bottom sheets: a Material bottom-sheet dialog fragment whose subclass builds
 * its own Hilt fragment component (generatedComponent).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    // R8's short names of DialogFragment's setStyle and Fragment's requireView and requireContext, as
    // the sheets' lines call them
    fun f0(theme: Int) = setStyle(STYLE_NORMAL, theme)

    fun W(): View = requireView()

    fun V(): android.content.Context = requireContext()
}
