package app.pelledor.utils;

/** The type of AppUtils' static instance field. */
public final class StateHolder {
}
