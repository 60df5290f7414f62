/*
 * Supplies the rows of a navigation list: each row is inflated from one layout, its text is the
 * label at that position, and its icon is chosen by matching the start of the label against six
 * fixed names.
 */
package com.torvovel.theme.totalmeltdown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovel.theme.totalmeltdown.R;

@SuppressWarnings("rawtypes")
public class DrawerAdapter extends ArrayAdapter {

    /**
     * Static, so every instance shares it; each constructor call replaces it with the array passed
     * in, and getView reads labels from here rather than from the adapter's stored items.
     */
    private static String[] labels = {"Apply Icons", "Request Missing Icons",
            "Wallpapers", "More Icons", "View All Icons", "Info"};
    public Context context;

    public DrawerAdapter(Context context, String[] values) {
        super(context, R.layout.rowlayout_img, values);
        this.context = context;
        labels = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.rowlayout_img, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.label);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
        textView.setText(labels[position]);

        // Matching uses startsWith, so "Info" and "Info page" both get the about icon. A label
        // that matches none of the six keeps the image the layout defines. The checks are separate
        // ifs, so if several matched, the last one would win.
        String name = labels[position];
        if (name.startsWith("Apply Icons")) {
            imageView.setImageResource(R.drawable.icon_launcher);
        }
        if (name.startsWith("Request Missing Icons")) {
            imageView.setImageResource(R.drawable.icon_new);
        }
        if (name.startsWith("Wallpapers")) {
            imageView.setImageResource(R.drawable.icon_android);
        }
        if (name.startsWith("More Icons")) {
            imageView.setImageResource(R.drawable.icons_more);
        }
        if (name.startsWith("View All Icons")) {
            imageView.setImageResource(R.drawable.all_icons);
        }
        if (name.startsWith("Info")) {
            imageView.setImageResource(R.drawable.icon_about);
        }

        return rowView;
    }

}
