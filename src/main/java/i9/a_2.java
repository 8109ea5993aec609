package i9;

import app.pelledor.ui.fragments.AccountFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** The account screen's sign-out end (kind 0): the screen forgets the account and shows the sign-in again. */
public final class a_2 implements OnCompleteListener {
    public final AccountFragment fragment;
    public final int kind;

    public a_2(AccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        fragment.setSignedInAccount(null);
        fragment.updateAccountUi();
    }
}
