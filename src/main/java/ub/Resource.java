package ub;

/** Something that is closed once done with (Ktor's client engine). */
public interface Resource {
    void close();
}
