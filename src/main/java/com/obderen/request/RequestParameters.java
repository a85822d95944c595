package com.obderen.request;

import java.util.LinkedHashMap;

/**
 * The parameters of an ad request, by name, in the order they were added.
 */
public class RequestParameters extends LinkedHashMap<String, String> {
}
