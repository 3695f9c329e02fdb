/*
 * Adapts PageInfo items by their name field. Each click listener is a new TaggedClickListener
 * given this adapter, the page and code 4, through which the PageHost in listener can be reached.
 */
package k9;

import android.view.View;

import app.click.TaggedClickListener;

import e9.NameAdapter;

import i9.PageHost;

import o8.PageInfo;

import java.util.List;

public class PageLoader extends NameAdapter<PageInfo> {

    public final PageHost listener;

    public PageLoader(PageHost listener, List<PageInfo> items) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getName(PageInfo item) {
        return item.name;
    }

    @Override
    public View.OnClickListener getClickListener(PageInfo item) {
        return new TaggedClickListener(this, item, 4);
    }
}
