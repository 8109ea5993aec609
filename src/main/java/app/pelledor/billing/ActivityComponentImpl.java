/*
 * Hilt activity-retained component that holds the application-level component, hands out builders
 * for per-activity components, and exposes the retained lifecycle. The builder ignores the
 * Activity it is given and builds an AppComponentImpl from the same application component and this
 * retained component, so all activity components built from one instance share both. The lifecycle
 * comes from a ServiceProvider passed through pb.a_2.a once, in the constructor.
 */
package app.pelledor.billing;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityRetainedComponent,
ActivityComponentManager.ActivityComponentBuilderEntryPoint,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
GeneratedComponent {
    /**
     * Self-reference for the anonymous builder, where `this` would mean the builder, so build()
     * can pass this component on.
     */
    public final ActivityComponentImpl activityComponentImpl = this;
    public final ApplicationModuleImpl applicationModuleImpl;
    public Provider lifecycleProvider;

    public ActivityComponentImpl(ApplicationModuleImpl applicationModuleImpl) {
        this.applicationModuleImpl = applicationModuleImpl;
        // Built once per component; getActivityRetainedLifecycle reads through this provider on
        // every call.
        this.lifecycleProvider = pb.a_2.a(new ServiceProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, so the built component does not depend on which
                // activity asked for it.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new AppComponentImpl(applicationModuleImpl, activityComponentImpl);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Unchecked cast of whatever the wrapped ServiceProvider yields, which is a
        // RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
