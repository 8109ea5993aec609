package app.pelledor.billing;

public final class ViewModelFactoryImpl implements mb.e_2,
ob.a_2 {
    /**
     * One provider per factory. Each get on it builds a new view model.
     */
    public MainViewModelProvider mainViewModelProvider;

    public ViewModelFactoryImpl(ApplicationModuleImpl applicationModuleImpl, ActivityComponentImpl activityComponentImpl) {
        this.mainViewModelProvider = new MainViewModelProvider(applicationModuleImpl);
    }
}
