/*
 * Plain enum; ordinal() gives 0, 1 and 2 for SMALL, NORMAL and LARGE.
 */
package tn.network.core.models.data;

/**
 * Photo sizes, smallest first; the order is used to step down a size.
 */
public enum PhotoSize {
    SMALL,
    NORMAL,
    LARGE
}
