package ai.fw.libcoremodel.entity;

/**
 * The body of a dream music request: the dream, its report, the song's name and style.
 */
public class MusicGenerateRequest {
    private int record_id;
    private int report_id;
    private String music_name;
    private String music_style;

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getRecord_id() {
        return record_id;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public void setMusic_style(String music_style) {
        this.music_style = music_style;
    }
}
