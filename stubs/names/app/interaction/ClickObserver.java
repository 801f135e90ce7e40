// Names a library observer told of an event code after a wrapped click (app/catchup/ClickHandler default kind); the library class is not identified.
package app.interaction;

public interface ClickObserver {
    void onEvent(int event);
}
