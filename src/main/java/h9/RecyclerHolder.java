package h9;

import android.app.Activity;

import app.ui.binding.DialogNoticeBinding;

/** The notice dialog's views: its list and web view, whether the web view shows the notice, and its activity. */
public class RecyclerHolder {

    public DialogNoticeBinding binding;
    public boolean webMode = true;
    public Activity host;
}
