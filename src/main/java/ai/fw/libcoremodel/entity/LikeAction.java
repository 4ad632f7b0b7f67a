package ai.fw.libcoremodel.entity;

/**
 * Favourite or un-favourite a song.
 */
public enum LikeAction {
    LIKE, UNLIKE
}
