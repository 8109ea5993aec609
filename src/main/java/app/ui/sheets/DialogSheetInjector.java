package app.ui.sheets;

/**
 * Hilt injector of a bottom sheet, implemented by the fragment component (ViewModelComponentImpl).
 */
public interface DialogSheetInjector {
}
