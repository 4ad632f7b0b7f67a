/*
 * Reply whose detail wraps the music category list; Gson fills both levels, leaving the list null
 * when the reply has none.
 */
package ai.fw.libcoremodel.response;

import ai.fw.libcoremodel.entity.MusicCategory;

import java.util.List;

/**
 * The categories of the music library.
 */
public class MusicCategoryResponse extends BaseResponse<MusicCategoryResponse.Detail> {

    public static class Detail {
        private List<MusicCategory> list;

        public List<MusicCategory> getList() {
            return list;
        }
    }
}
