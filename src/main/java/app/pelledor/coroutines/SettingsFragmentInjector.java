package app.pelledor.coroutines;

/**
 * Hilt injector of a fragment, implemented by the fragment component (ViewModelComponentImpl).
 */
public interface SettingsFragmentInjector {
}
