package app.pelledor.navigation;

import android.animation.ValueAnimator;

import app.pelledor.ui.ThemeColorView;
import app.pelledor.ui.fragments.ThemeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The end of the theme screen's reveal (moved out of NavCallbackLambda, case 10): true once the
 * reveal has filled the screen, false when a newer reveal cut it short.
 */
public final class ThemeRevealLambda implements Function1<Object, Unit> {
    public final ThemeFragment fragment;
    public final Ref.ObjectRef colorViewRef;

    public ThemeRevealLambda(ThemeFragment fragment, Ref.ObjectRef colorViewRef) {
        this.fragment = fragment;
        this.colorViewRef = colorViewRef;
    }

    @Override
    public Unit invoke(Object revealed) {
        Unit unit = Unit.INSTANCE;
                // True applies the colours and plays the animation. False reverses the running
                // animator. The view reference may still be null, so both paths check it.
                if (((Boolean) revealed).booleanValue()) {
                    ThemeFragment themeFragment = (ThemeFragment) fragment;
                    themeFragment.applyThemeColors(false);
                    ThemeColorView themeColorView = (ThemeColorView) colorViewRef.element;
                    if (themeColorView != null) {
                        themeColorView.setColor(null);
                    }
                } else {
                    ThemeColorView themeColorView = (ThemeColorView) colorViewRef.element;
                    if (themeColorView != null) {
                        ValueAnimator valueAnimator = themeColorView.animator;
                        if (valueAnimator != null) {
                            valueAnimator.reverse();
                        }
                    }
                }
                return unit;
    }
}
