package app.event;

public class CountDownTickEvent {
}
