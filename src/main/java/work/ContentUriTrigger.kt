/*
 * Value type that pairs a content Uri with a descendants flag. Two instances are equal only if
 * they are of exactly the same class with equal uri and flag, and hashCode combines the same two
 * fields.
 */
package work

import android.net.Uri

class ContentUriTrigger(val forDescendants: Boolean, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return forDescendants == other.forDescendants
    }

    override fun hashCode(): Int = 31 * uri.hashCode() + forDescendants.hashCode()
}
