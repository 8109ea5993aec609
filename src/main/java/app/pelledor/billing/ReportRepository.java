package app.pelledor.billing;

/**
 * Hilt injector of MainActivity, implemented by the activity component (AppComponentImpl).
 */
public interface ReportRepository {
}
