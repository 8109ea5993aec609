package app.pelledor.adapter;

import android.view.View;

// Forwards a click to the holder's listener with an action code and no view
public final class ChoiceClickListener implements View.OnClickListener {

    public final ItemViewHolder owner;
    public final int choice;

    public ChoiceClickListener(ItemViewHolder owner, int choice) {
        this.owner = owner;
        this.choice = choice;
    }

    @Override
    public void onClick(View view) {
        // Choice 0 sends code 2 and any other choice sends code 3; the view passed is always null,
        // so the listener must accept a null view.
        switch (choice) {
            case 0:
                owner.listener.invoke(2, null);
                break;

            default:
                owner.listener.invoke(3, null);
        }
    }
}
