/*
 * Event holding one integer code, fixed when it is constructed.
 */
package app.model;

public class CodeEvent {
    public int code;

    public CodeEvent(int code){
        this.code = code;
    }
}
