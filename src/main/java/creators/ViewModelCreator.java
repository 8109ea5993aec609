package creators;

/** A view model's initializer (lifecycle's ViewModelInitializer function: extras to view model), as InitializerEntry holds it. */
public interface ViewModelCreator extends ld.l_2 {
}
