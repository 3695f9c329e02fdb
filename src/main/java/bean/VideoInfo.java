/*
 * Gson model of one video of the home list. The @SerializedName keys map the snake_case JSON
 * fields onto the getters, and vodPlay holds the video's play sources, each with its own episodes.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import o8.PlayInfo;

public class VideoInfo {

    @SerializedName("vod_id")
    private String vodId;
    @SerializedName("vod_name")
    private String vodName;
    @SerializedName("vod_pic")
    private String vodPic;
    @SerializedName("vod_remarks")
    private String vodRemarks;
    /**
     * Stays an empty list when vod_play is absent from the JSON, since Gson builds the object
     * through the no-argument constructor.
     */
    @SerializedName("vod_play")
    private List<PlayInfo> vodPlay = new ArrayList<>();

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getVodRemarks() {
        return vodRemarks;
    }

    public List<PlayInfo> getVodPlay() {
        return vodPlay;
    }
}
