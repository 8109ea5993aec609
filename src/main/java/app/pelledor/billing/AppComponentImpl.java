package app.pelledor.billing;

/**
 * Keeps references to the application and activity components it was built from. appComponentImpl
 * always refers to this same instance.
 */
public final class AppComponentImpl implements DialogHost,
ReportRepository,
mb.g_2,
dagger.hilt.android.internal.managers.h_2,
ob.a_2 {
    public final AppComponentImpl appComponentImpl = this;
    public final ApplicationModuleImpl applicationModuleImpl;
    public final ActivityComponentImpl activityComponentImpl;

    public AppComponentImpl(ApplicationModuleImpl applicationModuleImpl, ActivityComponentImpl activityComponentImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
        this.activityComponentImpl = activityComponentImpl;
    }
}
