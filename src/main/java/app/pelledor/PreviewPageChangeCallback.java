package app.pelledor;

import androidx.viewpager2.widget.ViewPager2;

import pro.pelledor.R;

/**
 * Page callback of the widget settings' theme pager. Id 2: the page shown picks the theme (page 0
 * is theme 1) and the label names it.
 */
public final class PreviewPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final AppWidgetSettingsActivity activity;
    public final int id;

    public PreviewPageChangeCallback(AppWidgetSettingsActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onPageSelected(int position) {
        if (id == 2) {
            activity.appWidgetConfig.theme = position + 1;
            activity.binding.captionView.setText(activity.getString(R.string.widget_theme_number, position + 1));
        }
    }
}
