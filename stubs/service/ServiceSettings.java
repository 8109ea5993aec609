package service;

/**
 * Stand-in for an unnamed Play services internal settings type (a return type only).
 */
public interface ServiceSettings {
}
