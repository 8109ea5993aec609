package modules;

/**
 * The application's dependency module: the generated component (ApplicationModuleImpl) holds one
 * instance and builds the database, its DAOs, the "data" preferences and the PreferenceStore from
 * its providers.
 */
public final class AppModule {
}
