/*
 * CommunicationsChat writes constant names to parcels and reads them back with valueOf.
 */
package com.galbeto.sdk.ui.communications;

/**
 * The kind of a CommunicationsChat.
 */
public enum ChatType {
    PRIVATE
}
