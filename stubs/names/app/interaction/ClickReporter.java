// Names the library class behind ClickObserver whose instance app/catchup/ClickHandler's default kind reports to; not identified.
package app.interaction;

public abstract class ClickReporter implements ClickObserver {
}
