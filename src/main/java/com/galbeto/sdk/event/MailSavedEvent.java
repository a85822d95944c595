package com.galbeto.sdk.event;

/**
 * Marker event: mail messages were saved to the database.
 */
public class MailSavedEvent {

}
