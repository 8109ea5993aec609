/*
 * Parcelable wrapper around a credentials list whose equality ignores order and repeats. equals
 * checks containment both ways, and hashCode hashes a HashSet copy, so lists that are equal under
 * equals hash alike. writeToParcel writes the list as field 1 through m4.a_2.M.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class CredentialList extends j6.a_2 {
   public static final Parcelable.Creator<CredentialList> CREATOR = new i6.l_2(24);

   public final List credentials;

   /**
    * Keeps the caller's ArrayList itself, so later changes to it show up in equals, hashCode and
    * the parcel.
    */
   public CredentialList(ArrayList credentials) {
      this.credentials = credentials;
   }

   // Order-insensitive comparison; two null lists are equal.
   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof CredentialList)) {
         return false;
      } else {
         CredentialList other = (CredentialList)obj;
         boolean equal;
         if (this.credentials != null || other.credentials != null) {
            List list = this.credentials;
            // Reached when at least one list is non-null, so a single null side returns false.
            // Repeats are ignored: [a, a, b] and [b, a] each contain the other, so they are equal.
            if (list == null || other.credentials == null || !list.containsAll(other.credentials) || !other.credentials.containsAll(this.credentials)) {
               return false;
            }
         }

         equal = true;
         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // The HashSet drops order and duplicates, so [a, a, b] and [b, a] both hash from {a, b},
      // matching equals.
      return Arrays.hashCode(new Object[]{this.credentials == null ? null : new HashSet(this.credentials)});
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      flags = m4.a_2.N(20293, out);
      m4.a_2.M(out, 1, this.credentials, false);
      m4.a_2.S(flags, out);
   }
}
