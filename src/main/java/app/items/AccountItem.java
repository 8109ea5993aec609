/*
 * Wraps one Account2 as a list row whose equality and hash follow the wrapped account.
 */
package app.items;

import app.model.Account2;

import java.util.Objects;

/** A currency row. */
public final class AccountItem extends AdapterItem {
    public final Account2 account;

    public AccountItem(Account2 account) {
        this.account = account;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two rows holding null accounts equal; a null o fails instanceof.
        return o instanceof AccountItem && Objects.equals(((AccountItem) o).account, account);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(account);
    }
}
