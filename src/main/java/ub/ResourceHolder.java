package ub;

/** Ktor's client engine as CallbackLambda's case 23 holds it. */
public interface ResourceHolder {
}
