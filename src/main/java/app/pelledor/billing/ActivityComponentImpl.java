package app.pelledor.billing;

public final class ActivityComponentImpl implements jb.a_2,
dagger.hilt.android.internal.managers.a_2,
dagger.hilt.android.internal.managers.f_2,
ob.a_2 {
    public final ActivityComponentImpl activityComponentImpl = this;
    public final ApplicationModuleImpl applicationModuleImpl;
    public yc.a_2 lifecycleProvider;

    public ActivityComponentImpl(ApplicationModuleImpl applicationModuleImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
        // Wrapped once per activity component, so every reader of this field shares the same
        // provider.
        this.lifecycleProvider = pb.a_2.a(new ServiceProvider());
    }
}
