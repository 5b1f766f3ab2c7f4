/*
 * Empty event; HomeKeyMonitor receives it but takes no action.
 */
package app.model;

public class ScreenEvent {}
