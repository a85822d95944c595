/*
 * Empty event class: it holds no fields, so its type alone is the message.
 */
package com.galbeto.sdk.event;

public class AuthEvent {

}
