package ai.fw.libcoremodel.data.source;

import ai.fw.libcoremodel.base.BaseModel;

/**
 * The model every view model is given. The server is reached through the static calls of
 * {@link ai.fw.libcoremodel.data.source.http.HttpWrapper}, so the repository holds no state of
 * its own; one instance serves the whole app.
 */
public class DataRepository extends BaseModel {
    private static volatile DataRepository INSTANCE;

    private DataRepository() {
    }

    public static DataRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository();
                }
            }
        }
        return INSTANCE;
    }
}
