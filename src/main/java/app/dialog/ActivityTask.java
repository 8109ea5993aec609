package app.dialog;

import app.pelledor.billing.HiltBaseActivity;

public final class ActivityTask implements b.a_2 {
    public final int kind;
    public final androidx.appcompat.app.a_2 activity;

    public ActivityTask(androidx.appcompat.app.a_2 act, int kind) {
        this.kind = kind;
        activity = act;
    }

    @Override
    public final void a() {
        // Kind 0 runs the delegate's b(), then the "androidx:appcompat" step, then d(), in that
        // order. Any other kind injects the activity.
        switch (kind) {
            case 0:
                var delegate = activity.o();
                delegate.b();

                activity.e_3.b.a("androidx:appcompat");

                delegate.d();
                break;

            default:
                ((HiltBaseActivity) activity).injectOnce();

                break;
        }
    }
}
