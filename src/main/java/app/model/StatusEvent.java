/*
 * Event holding an integer code; code 5 makes BackgroundSoundManager reread settings.
 */
package app.model;

public class StatusEvent {
    public int code;

    public StatusEvent(int code){
        this.code = code;
    }
}
