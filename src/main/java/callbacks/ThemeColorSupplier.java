/*
 * Turns an integer id, fixed when the object is built, into one colour resource and resolves it
 * through the fragment's context each time invoke runs; nothing is cached. The tens digit picks
 * the theme and the units digit picks the slot. Slots 0 to 4 hold the dark colours and 5 to 9 the
 * light ones, in the same slot order. Any id outside 0 to 29 ends in an exception, not a fallback
 * colour.
 */
package callbacks;

import androidx.core.content.ContextCompat;

import app.pelledor.ui.fragments.ThemeFragment;

import kotlin.jvm.functions.Function0;

import pro.pelledor.R;

/**
 * The theme screen's colours of the pink, purple, yellow themes, read lazily by ThemeFragment: ids
 * 0 to 9 are the first theme's, 10 to 19 the second's, 20 to 29 the third's, each in the order
 * background, button, title, button text and tint, dark then light.
 */
public final class ThemeColorSupplier implements Function0<Integer> {
    public final ThemeFragment fragment;
    /**
     * The id is chosen once per instance and each instance yields one colour, so reading several
     * colours takes one instance per id.
     */
    public final int id;

    public ThemeColorSupplier(ThemeFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so invoke
     * must run only while the fragment is attached.
     */
    @Override
    public Integer invoke() {
        switch (id) {
            // Example: for id 0, 0 / 10 = 0 picks the first theme and 0 % 10 = 0 picks the dark
            // background.
            case 0: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_background_dark);
            case 1: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_button_dark);
            case 2: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_title_dark);
            case 3: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_text_dark);
            case 4: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_tint_dark);
            // Id 5 starts the light half: 5 % 10 = 5, and 5 - 5 = 0 is again the background slot.
            case 5: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_background_light);
            case 6: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_button_light);
            case 7: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_title_light);
            case 8: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_text_light);
            case 9: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_pink_tint_light);
            // Id 17 traces as 17 / 10 = 1, the second theme. Then 17 % 10 = 7, and 7 - 5 = 2 in
            // the light half is the title slot, which gives theme_purple_title_light below.
            case 10: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_background_dark);
            case 11: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_button_dark);
            case 12: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_title_dark);
            case 13: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_text_dark);
            case 14: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_tint_dark);
            case 15: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_background_light);
            case 16: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_button_light);
            case 17: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_title_light);
            case 18: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_text_light);
            case 19: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_purple_tint_light);
            // Ids 20 to 29 follow the same slot order for the third theme.
            case 20: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_background_dark);
            case 21: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_button_dark);
            case 22: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_title_dark);
            case 23: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_text_dark);
            case 24: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_tint_dark);
            case 25: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_background_light);
            case 26: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_button_light);
            case 27: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_title_light);
            case 28: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_text_light);
            case 29: return ContextCompat.getColor(fragment.requireContext(), R.color.theme_yellow_tint_light);
            // Any other id, such as 30 or -1, throws with the id as its message. The int colour is
            // boxed to Integer to fit Function0.
            default: throw new IllegalArgumentException(String.valueOf(id));
        }
    }
}
