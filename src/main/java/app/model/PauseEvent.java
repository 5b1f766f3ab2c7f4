/*
 * Empty event class; it has no fields, only its type.
 */
package app.model;

public class PauseEvent {}
