/*
 * A dialog whose whole content is one ListView of plain strings; callers fill it with setData and
 * react to taps through setOnItemClickListener.
 */
package com.brameria.kaisa.camara;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 文字选项列表对话框
 */
public class StringListDialog extends Dialog {

    private final ListView listView;

    public StringListDialog(Context context, int theme) {
        super(context, theme);
        listView = new ListView(context);
        setContentView(listView);
    }

    public void setData(List<String> items) {
        // Each call installs a new adapter over the given list, which replaces any earlier items.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }
}
