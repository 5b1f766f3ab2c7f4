package app.event;

public class PackageListChangedEvent {
}
