/*
 * Copies one raw resource id from R; the value is an id, not the file's bytes.
 */
package com.galbeto.sdk;

/**
 * Raw resource ids.
 */
public final class RawIds {
    /** The Tag Manager container used until a fresh one loads. */
    public static final int defaultcontainer_binary = R.raw.defaultcontainer_binary;

    private RawIds() {
    }
}
