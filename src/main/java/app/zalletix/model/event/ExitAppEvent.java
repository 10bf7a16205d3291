package app.zalletix.model.event;

/** Posted to close the main screen when the app exits. */
public class ExitAppEvent {
}
