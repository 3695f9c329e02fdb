/*
 * Receives the home data load for HomeActivity and updates the screen from it. onResult hands the
 * flag to a HomeActivity.ResultTask run through App.execute. onData stores the Result on the
 * activity, keeps only the types that match the home's categories, and saves each filter set to
 * Store as JSON before reading the filters back per type. It then refreshes the activity's rows
 * and updater and, for home style 1, may rebuild the home fragment's list row. It ends by setting
 * the progress layout to state 1 and posting a HomeTask after 200 ms.
 */
package app.ui.listener;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.ProgressLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class HomeActivityCallback implements request.RequestCallback, callback.DataCallback {
    public final HomeActivity activity;


    public HomeActivityCallback(HomeActivity homeactivity) {
        activity = homeactivity;
    }

    @Override
    public void onResult(boolean flag, List list, List list1) {
        Objects.requireNonNull(activity);
        App.execute(new api.TaskRunnable(new HomeActivity.ResultTask(activity, flag), 2));
    }

    @Override
    public void onData(Object result) {
        bean.Result homeResult = (bean.Result)result;
        activity.result = homeResult;
        ArrayList keptTypes = new ArrayList();
        String typeId;
        // The outer loop runs over the home's categories, so the kept types follow category order;
        // each category name goes through Converter.convert before it is compared with a type
        // name, and a type that matches no category is dropped.
        for (Iterator iterator = activity.getHome().getCategories().iterator(); iterator.hasNext(); ) {
            String name = (String)iterator.next();
            for (Iterator typeIterator = homeResult.getTypes().iterator(); typeIterator.hasNext(); ) {
                bean.VodType vodType = (bean.VodType)typeIterator.next();
                String convertedName = kit.Converter.convert(name);
                if (convertedName.equals(vodType.getTypeName()))
                    keptTypes.add(vodType);
            }
        }
        homeResult.setTypes(keptTypes);
        // Each filter set is stored as JSON under filter_<home key>_<filter key>, the same key the
        // next loop builds from a type's id, so a type gets only the filters saved under its id.
        Iterator filterIterator = homeResult.getFilters().entrySet().iterator();
        while (filterIterator.hasNext()) {
            java.util.Map.Entry filterEntry = (java.util.Map.Entry)filterIterator.next();
            kit.Store.put(new StringBuilder("filter_").append(activity.getHome().getKey()).append("_").append((String)filterEntry.getKey()).toString(), App.instance.gson.toJson(filterEntry.getValue()));
        }
        for (Iterator keptTypeIterator = homeResult.getTypes().iterator(); keptTypeIterator.hasNext(); ) {
            bean.VodType vodType = (bean.VodType)keptTypeIterator.next();
            typeId = vodType.getTypeId();
            vodType.setFilters(bean.Filter.arrayFrom(kit.Store.getString(new StringBuilder("filter_").append(activity.getHome().getKey()).append("_").append(typeId).toString())));
        }
        if (activity.adapter.size() > 1) {
            androidx.leanback.widget.ArrayObjectAdapter rows = activity.adapter;
            rows.removeItems(1, rows.size() - 1);
        }
        if (homeResult.getTypes().size() > 0)
            activity.adapter.addAll(1, homeResult.getTypes());
        activity.refreshRows();
        activity.updater.update();
        // Runs only for home style 1: when preference app_e is anything but the string false, the
        // fragment's row adapter is updated from getRowStart and given a new row wrapping a
        // VodPresenter adapter over the result's list, with the default style.
        if (o0.AppSettings.getHomeStyle() == 1) {
            fragment.HomeFragment homeFragment = activity.getHomeFragment();
            int rowStart = homeFragment.getRowStart();
            if (!fa.Prefs.get("app_e", "false").equals("false")){
            if (homeFragment.rowAdapter.size() > rowStart) {
                androidx.leanback.widget.ArrayObjectAdapter fragmentRows = homeFragment.rowAdapter;
                fragmentRows.removeItems(rowStart, fragmentRows.size() - rowStart);
            }
            List list = homeResult.getList();
            androidx.leanback.widget.ArrayObjectAdapter vodAdapter = new androidx.leanback.widget.ArrayObjectAdapter(new presenter.VodPresenter(homeFragment, bean.Style.defaultStyle()));
            vodAdapter.setItems(list, null);
            homeFragment.rowAdapter.add(new androidx.leanback.widget.ListRow(vodAdapter));
        }
            // Still inside the style-1 block: records the first item's id, name, picture and
            // remarks joined by |, and is skipped when the list is empty.
            List list1 = homeResult.getList();
            if (list1.size() > 0) {
                StringBuilder statsRecord = new StringBuilder();
                stats.StatsManager.record(statsRecord.append(((bean.VideoInfo)list1.get(0)).getVodId()).append("|").append(((bean.VideoInfo)list1.get(0)).getVodName()).append("|").append(((bean.VideoInfo)list1.get(0)).getVodPic()).append("|").append(((bean.VideoInfo)list1.get(0)).getVodRemarks()).toString());
            }
        }
        ((ProgressLayout)activity.getHomeFragment().binding.progress).showState(1);
        // The progress state and this HomeTask run on every call, whatever the home style.
        App.postDelayed(new HomeTask(activity, 1), 200L);
    }
}
