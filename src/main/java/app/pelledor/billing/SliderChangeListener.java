/*
 * Keeps the widget config's opacity and the live preview in step with the opacity slider. The
 * config stores the value truncated to an int, while the preview gets the exact value divided by
 * 100 as its alpha. For example, 72.9 stores opacity 72 and sets alpha 0.729 before the preview
 * refreshes. fromUser is not checked, so changes made in code update both as well.
 */
package app.pelledor.billing;

import app.pelledor.adapter.AppWidgetPreviewAdapter;

import app.pelledor.AppWidgetSettingsActivity;

import com.google.android.material.slider.Slider;

import com.google.android.material.slider.Slider.OnChangeListener;

import app.pelledor.widget.AppWidgetConfig;
import helpers.Utils;

public final class SliderChangeListener implements OnChangeListener {
    public final AppWidgetSettingsActivity activity;

    public SliderChangeListener(AppWidgetSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean fromUser) {
        Slider slider1 = (Slider) slider;
        int i = AppWidgetSettingsActivity.defaultValue;
        AppWidgetSettingsActivity appWidgetSettingsActivity = this.activity;
        Utils.checkParameter(appWidgetSettingsActivity, "this$0");
        Utils.checkParameter(slider1, "<anonymous parameter 0>");
        AppWidgetConfig config = appWidgetSettingsActivity.appWidgetConfig;
        if (config == null) {
            Utils.throwUninitialized("appWidgetConfig");
            throw null;
        }
        config.opacity = (int) f;
        AppWidgetPreviewAdapter previewAdapter = appWidgetSettingsActivity.previewAdapter;
        if (previewAdapter == null) {
            Utils.throwUninitialized("previewAdapter");
            throw null;
        }
        previewAdapter.alpha = f / 100;
        previewAdapter.refresh();
    }
}
