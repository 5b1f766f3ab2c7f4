package app.event;

public class TimeSettingsChangedEvent {
}
