// Stand-in for Hilt's multibound set of @DisableFragmentGetContextFix flags, which its generated
// components would provide: empty here, so the fix stays on.
package collect

class FlagSet(private val flags: Set<Boolean>) : Set<Boolean> by flags {
    val entryCount: Int
        get() = size

    companion object {
        @JvmField
        val shared = FlagSet(emptySet())
    }
}
