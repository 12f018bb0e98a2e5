/*
 * Fills drawer list rows from a DrawerItem array; each row shows the item's icon and name in
 * AppConfig's normal typeface.
 */
package com.eldebex.yogadaily;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawerAdapter extends ArrayAdapter<DrawerItem>
{
    Context context;
    DrawerItem[] items = null;
    int layoutRes;

    public DrawerAdapter(Context context, DrawerItem[] items)
    {
        super(context, R.layout.drawer_row, items);
        this.context = context;
        this.items = items;
        this.layoutRes = R.layout.drawer_row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Each call inflates a new row. The cast requires the context passed to the constructor to
        // be an Activity.
        View row = ((Activity) context).getLayoutInflater()
                        .inflate(layoutRes, parent, false);

        ImageView icon = row.findViewById(R.id.imageViewIcon);
        TextView name = row.findViewById(R.id.textViewName);
        name.setTypeface(AppConfig.normalTypeface);

        // position indexes the same array given to the superclass, so it stays within that array's
        // bounds.
        DrawerItem item = items[position];

        // set resource data
        icon.setImageResource(item.iconRes);
        name.setText(item.name);

        return row;
    }
}
