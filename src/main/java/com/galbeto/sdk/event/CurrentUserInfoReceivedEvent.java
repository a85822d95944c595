/*
 * Empty event; ProfileQueue re-reads the current user's gender and paid state when it receives it.
 */
package com.galbeto.sdk.event;

public class CurrentUserInfoReceivedEvent {

}
