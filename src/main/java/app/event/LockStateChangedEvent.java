package app.event;

public class LockStateChangedEvent {
}
