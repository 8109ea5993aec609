package source;

/** The source AppHelpers' resolve takes. */
public interface Source {
}
