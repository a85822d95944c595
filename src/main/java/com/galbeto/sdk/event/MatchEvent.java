/*
 * Empty event class with no fields; its type alone carries the meaning.
 */
package com.galbeto.sdk.event;

public class MatchEvent {

}
