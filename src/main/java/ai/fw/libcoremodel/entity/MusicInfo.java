package ai.fw.libcoremodel.entity;

import java.util.List;
import java.util.Objects;

/**
 * A song of the music library. music_duration is in milliseconds; is_start tells whether the user
 * has it among the favourites; user_info is the author. Two MusicInfo are equal when they are the
 * same song (music_id), so a reloaded page still finds the song that is playing.
 */
public class MusicInfo {
    private int music_id;
    private String music_name;
    private String cover_img;
    private String music_url;
    private int music_duration;
    private String music_lyrics;
    private List<String> keyword_list;
    private boolean is_start;
    private UserBean user_info;

    public int getMusic_id() {
        return music_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getMusic_url() {
        return music_url;
    }

    public int getMusic_duration() {
        return music_duration;
    }

    public String getMusic_lyrics() {
        return music_lyrics;
    }

    public List<String> getKeyword_list() {
        return keyword_list;
    }

    public boolean isIs_start() {
        return is_start;
    }

    public void setIs_start(boolean is_start) {
        this.is_start = is_start;
    }

    public UserBean getUser_info() {
        return user_info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return music_id == ((MusicInfo) o).music_id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(music_id);
    }
}
