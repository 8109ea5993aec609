package app.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.internal.GeneratedComponentManager

/** The Hilt component manager a sheet implements, typed for any component. */
typealias ComponentManager = GeneratedComponentManager<Any>

/**
 * Base of the app's bottom sheets: a Material bottom-sheet dialog fragment whose subclass builds
 * its own Hilt fragment component (generatedComponent).
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
