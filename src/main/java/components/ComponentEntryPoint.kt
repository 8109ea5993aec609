package components

import dagger.hilt.android.flags.FragmentGetContextFix

/** Hilt's entry point of the fragment getContext fix flag, under the name SharedUtils uses. */
typealias ComponentEntryPoint = FragmentGetContextFix.FragmentGetContextFixEntryPoint
