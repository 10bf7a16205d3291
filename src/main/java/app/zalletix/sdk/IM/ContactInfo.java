package app.zalletix.sdk.IM;

/** A chat contact (the order's guider), as the order detail view receives it. */
public class ContactInfo {
}
