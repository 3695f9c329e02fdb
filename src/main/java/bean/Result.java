package bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home content: its types, the filter sets by type id and a video list. */
public class Result {

    private List<VodType> types = new ArrayList<>();
    private Map<String, List<Filter>> filters = new LinkedHashMap<>();
    private List<VideoInfo> list = new ArrayList<>();

    public List<VodType> getTypes() {
        return types;
    }

    public void setTypes(List<VodType> types) {
        this.types = types;
    }

    public Map<String, List<Filter>> getFilters() {
        return filters;
    }

    public List<VideoInfo> getList() {
        return list;
    }
}
