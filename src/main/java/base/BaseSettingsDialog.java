package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.RefreshEvent;

/**
 * The one base activity: builds the binding, shows its root, fills the views, sets the
 * listeners, and receives RefreshEvent through EventBus while it lives.
 */
public abstract class BaseSettingsDialog extends AppCompatActivity {

    public abstract ViewBinding initBinding();

    public abstract void initViews();

    public abstract void setListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initBinding().getRoot());
        initViews();
        setListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
    }
}
