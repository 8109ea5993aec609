/*
 * One click handler class serves every control of ThemeFragment, with themeOption choosing the
 * action: back navigation, applying the pending choice, picking one of three modes or picking one
 * of six colours. Picks only change the fragment's savedThemeMode or savedThemeColor and refresh
 * its selection UI. Option 1 persists both values and recreates the activity when they differ from
 * the current theme.
 */
package app.pelledor.coroutines;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;

import app.pelledor.ui.fragments.ThemeFragment;
import app.pelledor.viewmodels.MainViewModel;
import common.Checks;

public final class ThemeOptionClickListener implements View.OnClickListener {
    public final int themeOption;
    public final ThemeFragment fragment;

    public ThemeOptionClickListener(ThemeFragment fragment, int themeOption) {
        this.themeOption = themeOption;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts at 1, which AppCompatDelegate treats as MODE_NIGHT_NO; option 1 may replace it
        // before applying.
        int mode = 1;
        switch (this.themeOption) {
            case 0:
                int i = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            case 1:
                int i2 = ThemeFragment.initialValue;
                ThemeFragment thisFragment = this.fragment;
                Checks.checkNotNullParameter(thisFragment, "this$0");
                // Both values are written under their settings keys on every apply, even when
                // neither differs from the current theme.
                Lazy lazy = thisFragment.mainViewModelLazy;
                ((MainViewModel) lazy.getValue()).settings.saveInt(thisFragment.savedThemeMode, "app_theme_mode");
                ((MainViewModel) lazy.getValue()).settings.saveInt(thisFragment.savedThemeColor, "app_theme_color");
                int i3 = thisFragment.savedThemeMode;
                // Recreation happens only when mode or colour changed. The saved mode maps to a
                // night mode as follows: 1 gives 2 (MODE_NIGHT_YES), 2 keeps 1 (MODE_NIGHT_NO),
                // and anything else, such as 3, gives -1 (MODE_NIGHT_FOLLOW_SYSTEM).
                if (i3 != thisFragment.currentThemeMode || thisFragment.savedThemeColor != thisFragment.currentThemeColor) {
                    if (i3 == 1) {
                        mode = 2;
                    } else if (i3 != 2) {
                        mode = -1;
                    }
                    AppCompatDelegate.setDefaultNightMode(mode);
                    thisFragment.requireActivity().recreate();
                    return;
                }
                return;
            case 2:
                int i4 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                // Options 2 to 4 pick modes 1 to 3. Picking the mode that is already pending is
                // ignored, so refreshModeSelection(true) runs only on a real change.
                if (this.fragment.savedThemeMode != 1) {
                    this.fragment.savedThemeMode = 1;
                    this.fragment.refreshModeSelection(true);
                    return;
                }
                return;
            case 3:
                int i6 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeMode != 2) {
                    this.fragment.savedThemeMode = 2;
                    this.fragment.refreshModeSelection(true);
                    return;
                }
                return;
            case 4:
                int i8 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeMode != 3) {
                    this.fragment.savedThemeMode = 3;
                    this.fragment.refreshModeSelection(true);
                    return;
                }
                return;
            case 5:
                int i9 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                // Options 5 to 9 pick colours 1 to 5, with the same skip when the colour is
                // already pending.
                if (this.fragment.savedThemeColor != 1) {
                    this.fragment.savedThemeColor = 1;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
            case 6:
                int i10 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeColor != 2) {
                    this.fragment.savedThemeColor = 2;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
            case 7:
                int i11 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeColor != 3) {
                    this.fragment.savedThemeColor = 3;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
            case 8:
                int i12 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeColor != 4) {
                    this.fragment.savedThemeColor = 4;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
            case 9:
                int i13 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeColor != 5) {
                    this.fragment.savedThemeColor = 5;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
            // Any other option, 10 or above or negative, picks colour 6.
            default:
                int i14 = ThemeFragment.initialValue;
                Checks.checkNotNullParameter(this.fragment, "this$0");
                if (this.fragment.savedThemeColor != 6) {
                    this.fragment.savedThemeColor = 6;
                    this.fragment.refreshColorSelection();
                    return;
                }
                return;
        }
    }

}
