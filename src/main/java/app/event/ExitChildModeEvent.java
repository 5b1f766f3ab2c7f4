package app.event;

public class ExitChildModeEvent {
}
