/*
 * Empty event class; its type alone is the signal.
 */
package app.model;

public class ExitEvent {}
