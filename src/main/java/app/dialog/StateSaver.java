/*
 * Supplies a Bundle to a SavedStateRegistry in one of two modes. Kind 0 wraps an activity and
 * returns an empty bundle after fetching its AppCompat delegate. Kind 1 owns a LinkedHashSet of
 * class names, registers itself under the Restarter key when built, and saves the set as a string
 * list in insertion order, with duplicates already removed by the set.
 */
package app.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

import app.pelledor.billing.HiltBaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;

    /**
     * The activity for kind 0, or the class-name set for kind 1; saveState casts it to match.
     */
    public final Object source;

    public StateSaver(HiltBaseActivity baseActivity){
        kind = 0;
        source = baseActivity;
    }
    /**
     * Creates a provider that keeps the names of the classes to restore
     * and registers itself with the given registry.
     */
    public StateSaver(SavedStateRegistry registry) {
        kind = 1;
        source = new LinkedHashSet<>();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                var bundle = new Bundle();
                ((AppCompatActivity) source).getDelegate();
                return bundle;

            default:
                Bundle bundle2 = new Bundle();

                bundle2.putStringArrayList("classes_to_restore",
                        new ArrayList<String>((LinkedHashSet) source));

                return bundle2;
        }
    }

}
