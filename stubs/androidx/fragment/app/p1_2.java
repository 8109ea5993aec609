package androidx.fragment.app;

/** Stand-in for SpecialEffectsController.Operation (internal to the served library), as DispatchRunnable's kind 2 logs it. */
public final class p1_2 {
}
