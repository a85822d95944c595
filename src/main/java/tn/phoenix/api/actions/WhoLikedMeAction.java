/*
 * Request to whoLikedMe for one slice of likers starting at the offset; the answer's data is a
 * List<WhoLikedMeUser>.
 */
package tn.phoenix.api.actions;

import com.google.gson.annotations.Expose;

import java.util.List;

import tn.network.core.models.data.ServerResponse;
import tn.network.core.models.data.WhoLikedMeUser;

/**
 * Loads the next members who liked the user, newest like first, from the given offset.
 */
public class WhoLikedMeAction extends ServerAction<ServerResponse<List<WhoLikedMeUser>>> {

    @Expose
    private final int offset;

    public WhoLikedMeAction(int offset) {
        super("whoLikedMe");
        this.offset = offset;
    }

    /**
     * Read back with the answer to tell whether this slice is the first one (offset 0) or a later
     * one.
     */
    public int getOffset() {
        return offset;
    }
}
