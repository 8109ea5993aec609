/*
 * Pairs a ViewModel class with the creator that InitializerViewModelFactory invokes with the
 * extras to build it.
 */
package app.viewmodel;

import creators.ViewModelCreator;

import ld.l_2;

public final class InitializerEntry {

    public final Class viewModelClass;

    public final l_2 initializer;

    public InitializerEntry(Class viewModelClass, ViewModelCreator initializer) {
        this.viewModelClass = viewModelClass;
        this.initializer = initializer;
    }
}
