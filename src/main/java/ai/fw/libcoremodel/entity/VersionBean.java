package ai.fw.libcoremodel.entity;

/**
 * The latest release of the app.
 */
public class VersionBean {
    private String versionName;

    public String getVersionName() {
        return versionName;
    }
}
