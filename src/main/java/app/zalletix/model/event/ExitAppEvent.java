package app.zalletix.model.event;

/** Posted (sticky) to close every screen when the app exits. */
public class ExitAppEvent {
}
