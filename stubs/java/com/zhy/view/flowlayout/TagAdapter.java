/* Stand-in for com.zhy.view.flowlayout.TagAdapter: supplies the tag views of a TagFlowLayout from a
 * list of items. Written for this build. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the view of one tag; the layout adds it itself. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
