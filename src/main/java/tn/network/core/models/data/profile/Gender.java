/*
 * Two genders, each with a fixed index and a lower-case name; valueOfIndex turns a stored index
 * back into a constant.
 */
package tn.network.core.models.data.profile;

/**
 * A member's gender. The index is the stable number used in layout attributes and storage.
 */
public enum Gender {
    MALE(0, "male"),
    FEMALE(1, "female");

    private final int index;
    private final String name;

    Gender(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * The gender with this index, or null for an unknown index.
     */
    public static Gender valueOfIndex(int index) {
        // Linear scan: 0 gives MALE, 1 gives FEMALE, and -1 or 2 give null, so callers must handle
        // null.
        for (Gender gender : values()) {
            if (gender.index == index) {
                return gender;
            }
        }
        return null;
    }
}
