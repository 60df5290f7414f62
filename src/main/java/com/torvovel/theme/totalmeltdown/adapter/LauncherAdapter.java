/*
 * Fills a list of launcher choices in which each item is an Integer key from 0 to 8 that selects a
 * launcher's name, package string and banner. getView inflates a row only when there is no
 * convertView to reuse, caches the row's views in a LauncherViewHolder kept as the row's tag, and
 * rebinds those views on every call. bindStatus asks PackageChecker whether the launcher's package
 * is installed, then marks the row green with a full-colour banner or red with a grayscale banner.
 */
package com.torvovel.theme.totalmeltdown.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovel.theme.totalmeltdown.R;
import com.torvovel.theme.totalmeltdown.utils.PackageChecker;

import java.util.List;

public class LauncherAdapter extends BaseAdapter {

    /**
     * A raw list whose elements must be Integer keys; getView and getLauncherKey cast each
     * element, so any other type throws ClassCastException.
     */
    private List launchers;
    private Context context;
    /**
     * Built once in the constructor and shared by all rows to gray out the banners of launchers
     * that are not installed.
     */
    private ColorMatrixColorFilter grayFilter;
    private Typeface typeface;
    private Resources resources;

    public LauncherAdapter(Context context, List launchers) {

        this.launchers = launchers;
        this.context = context;
        this.resources = context.getResources();

        //grayscale for non-installed launchers
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all colour and keeps only luminance, so the banner is drawn in
        // shades of gray.
        matrix.setSaturation(0);
        grayFilter = new ColorMatrixColorFilter(matrix);

        //Typeface
        typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Thin.ttf");

    }

    /**
     * Each branch sets the text, the text colour and the icon filter. A recycled row that showed
     * an uninstalled launcher therefore loses its gray filter when it is rebound to an installed
     * one. The filter stays on the ImageView, so it also applies to the banner set after this
     * call.
     */
    private void bindStatus(LauncherViewHolder holder, String apk) {
        if (PackageChecker.isPackageInstalled(apk, context)) {
            //Installed
            holder.installedText.setText(resources.getString(R.string.installed));
            holder.installedText.setTextColor(resources.getColor(R.color.Meltdown_Green));
            holder.icon.clearColorFilter();
        } else {
            holder.installedText.setText(resources.getString(R.string.not_installed));
            holder.installedText.setTextColor(resources.getColor(R.color.Meltdown_Red));
            holder.icon.setColorFilter(grayFilter);
        }
    }

    /**
     * Returns the key stored at a list position; for example, position 1 in the list [1, 5, 0]
     * gives 5. A position outside the list throws IndexOutOfBoundsException.
     */
    public Integer getLauncherKey(int index) {
        return (Integer) launchers.get(index);
    }

    @Override
    public int getCount() {
        return launchers.size();
    }

    @Override
    public Object getItem(int index) {
        return getLauncherKey(index);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not the key.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Integer key = (Integer) launchers.get(position);

        // Views are looked up only when a fresh row is inflated; a recycled convertView already
        // carries its holder as its tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.apply_launcher_layout, null);
            LauncherViewHolder holder = new LauncherViewHolder(this);
            holder.title = (TextView) row.findViewById(R.id.title);
            holder.icon = (ImageView) row.findViewById(R.id.list_image);
            holder.installedText = (TextView) row.findViewById(R.id.txtInstalled);
            row.setTag(holder);
        }

        // This holds for both new and recycled rows, because every row inflated above gets its
        // holder set as its tag before reaching this line.
        LauncherViewHolder holder = (LauncherViewHolder) row.getTag();
        holder.title.setTypeface(typeface);

        // Keys 0 to 8 each set the title, the installed status, the title colour and the banner.
        // Any other key matches no case and leaves the row's views as they were, so a recycled row
        // keeps the previous item's contents.
        switch (key) {
            //Apex Launcher
            case 0:
                holder.title.setText(resources.getString(R.string.launcher_apex));
                bindStatus(holder, resources.getString(R.string.launcher_apex_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_apex);
                break;
            //Nova Launcher
            case 1:
                holder.title.setText(resources.getString(R.string.launcher_nova));
                bindStatus(holder, resources.getString(R.string.launcher_nova_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_nova);
                break;
            //Aviate Launcher
            case 2:
                holder.title.setText(resources.getString(R.string.launcher_aviate));
                bindStatus(holder, resources.getString(R.string.launcher_aviate_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_aviate);
                break;
            //Adw Launcher
            case 3:
                holder.title.setText(resources.getString(R.string.launcher_adw));
                bindStatus(holder, resources.getString(R.string.launcher_adw_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_adw);
                break;
            case 4:
                holder.title.setText(resources.getString(R.string.launcher_al));
                bindStatus(holder, resources.getString(R.string.launcher_al_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_al);
                break;
            //Smart Launcher
            case 5:
                holder.title.setText(resources.getString(R.string.launcher_smart));
                bindStatus(holder, resources.getString(R.string.launcher_smart_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_smart);
                break;
            //Next Launcher
            case 6:
                holder.title.setText(resources.getString(R.string.launcher_next));
                bindStatus(holder, resources.getString(R.string.launcher_next_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_next);
                break;
            //Go Launcher
            case 7:
                holder.title.setText(resources.getString(R.string.launcher_go));
                bindStatus(holder, resources.getString(R.string.launcher_go_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_go);
                break;
            //Holo Launcher
            case 8:
                holder.title.setText(resources.getString(R.string.launcher_holo));
                bindStatus(holder, resources.getString(R.string.launcher_holo_package));
                holder.title.setTextColor(resources.getColor(R.color.apply_launcher_text));
                holder.icon.setImageResource(R.mipmap.banner_holo);
                break;
        }

        return row;
    }

}
