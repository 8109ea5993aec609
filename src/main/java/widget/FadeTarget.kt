package widget

import android.view.View

/** A view that fades: ViewUpdateListener's other type sets its alpha frame by frame. */
interface FadeTarget {
    val targetView: View
}
