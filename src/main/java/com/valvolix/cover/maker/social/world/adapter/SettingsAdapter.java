/*
 * A plain ArrayAdapter over the menu item array. With this constructor, the row layout
 * covermaker_palladium_adapter_setting must be a TextView that each string is written into.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.valvolix.cover.maker.social.world.R;

/**
 * Rows of the settings list, one per menu item, each showing the item's name.
 */
public class SettingsAdapter extends ArrayAdapter<String> {
    public SettingsAdapter(Context context, String[] menuItems) {
        super(context, R.layout.covermaker_palladium_adapter_setting, menuItems);
    }
}
