/*
 * Navigation arguments for the filters sheet. fromBundle reads four required keys into an
 * immutable instance, and equals and hashCode both compare all four fields, so equal instances
 * hash alike.
 */
package app.ui.sheets;

import android.os.Bundle;

public final class FiltersBottomSheetArgs implements androidx.navigation.NavArgs {
   public final int reportId;
   /**
    * rangeStart and rangeEnd are taken as given; nothing checks that the start comes before the
    * end.
    */
   public final long rangeStart;
   public final long rangeEnd;
   public final boolean allLabels;

   public FiltersBottomSheetArgs(int reportId, long rangeStart, long rangeEnd, boolean allLabels) {
      this.reportId = reportId;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.allLabels = allLabels;
   }

   public static final FiltersBottomSheetArgs fromBundle(Bundle bundle) {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(FiltersBottomSheetArgs.class.getClassLoader());
      int reportId;
      // containsKey tests presence only, so a key stored as 0 or false still counts as supplied.
      // Keys are checked in the order reportId, rangeStart, rangeEnd, allLabels, so when several
      // are missing the exception names the first one.
      if(bundle.containsKey("reportId")) {
         reportId = bundle.getInt("reportId");
      } else {
         throw new IllegalArgumentException("Required argument \"reportId\" is missing and does not have an android:defaultValue");
      }

      long rangeStart;
      if(bundle.containsKey("rangeStart")) {
         rangeStart = bundle.getLong("rangeStart");
      } else {
         throw new IllegalArgumentException("Required argument \"rangeStart\" is missing and does not have an android:defaultValue");
      }

      long rangeEnd;
      if(bundle.containsKey("rangeEnd")) {
         rangeEnd = bundle.getLong("rangeEnd");
      } else {
         throw new IllegalArgumentException("Required argument \"rangeEnd\" is missing and does not have an android:defaultValue");
      }

      boolean allLabels;
      if(bundle.containsKey("allLabels")) {
         allLabels = bundle.getBoolean("allLabels");
      } else {
         throw new IllegalArgumentException("Required argument \"allLabels\" is missing and does not have an android:defaultValue");
      }

      return new FiltersBottomSheetArgs(reportId, rangeStart, rangeEnd, allLabels);
   }

   @Override
   public final String toString() {
      return "FiltersBottomSheetArgs(reportId=" + this.reportId + ", rangeStart=" + this.rangeStart + ", rangeEnd=" + this.rangeEnd + ", allLabels=" + this.allLabels + ")";
   }

   @Override
   public final int hashCode() {
      int labelsHash = 1;
      int reportHash = this.reportId * 31;
      long value = this.rangeStart;
      // Folds the 64-bit value into 32 bits by XOR of its high and low halves; for example 1L <<
      // 32 hashes to 1.
      int startHash = (int)(value ^ value >>> 32);
      value = this.rangeEnd;
      int endHash = (int)(value ^ value >>> 32);
      boolean labels = this.allLabels;
      if(!labels) {
         labelsHash = 0;
      }

      // Worked case with reportId 1, both ranges 0 and allLabels true: 31, then 31 * 31 = 961,
      // then (0 + 961) * 31 = 29791, plus 1 gives 29792. Overflow wraps silently, which is
      // harmless for a hash.
      return (endHash + (startHash + reportHash) * 31) * 31 + labelsHash;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FiltersBottomSheetArgs)) {
         return false;
      } else {
         boolean equal;
         FiltersBottomSheetArgs args;
         // The labeled block exits through break only when all four fields match, which reaches
         // return true; the first mismatch returns false.
         allMatch: {
            args = (FiltersBottomSheetArgs)other;
            if(this.reportId != args.reportId) {
               equal = false;
            } else {
               if(this.rangeStart != args.rangeStart) {
                  equal = false;
               } else {
                  if(this.rangeEnd != args.rangeEnd) {
                     equal = false;
                  } else {
                     if(this.allLabels == args.allLabels) {
                        break allMatch;
                     }

                     equal = false;
                  }
               }
            }

            return equal;
         }

         return true;
      }
   }
}
