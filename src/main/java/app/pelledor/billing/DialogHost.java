package app.pelledor.billing;

/**
 * Hilt injector of AppWidgetSettingsActivity, implemented by the activity component
 * (AppComponentImpl).
 */
public interface DialogHost {
}
