package app.zalletix.model.event;

/** Asks the main screen to finish. */
public class FinishActivityEvent {
}
