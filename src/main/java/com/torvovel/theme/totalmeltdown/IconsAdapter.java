/*
 * Grid adapter that shows each drawable named in the icon_pack string array as a square ImageView.
 * The constructor resolves every name to a resource id once and stores the ids. getView then sets
 * images by id, while getItem decodes a full ARGB_8888 bitmap for one position on demand.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

class IconsAdapter extends BaseAdapter {
	private Context context;

	private int iconSize;

	/**
	 * Holds drawable resource ids boxed as Integer, in array order. Names with no matching
	 * drawable are left out, so positions here can differ from positions in icon_pack.
	 */
	private ArrayList iconIds;
	final Icons activity;

	public IconsAdapter(Icons activity, Context context, int size) {
		this.activity = activity;
		this.context = context;
		iconSize = size;

		loadIcons();
	}

	private void loadIcons() {
		iconIds = new ArrayList();

		String packageName = activity.getApplication().getPackageName();
		Resources res = activity.getResources();

		addIconsFromArray(res, packageName, R.array.icon_pack);
	}

	private void addIconsFromArray(Resources res, String packageName, int arrId) {
		String[] iconNames = res.getStringArray(arrId);
		for (String iconName : iconNames) {
			// getIdentifier returns 0 when this package has no drawable of that name, so such
			// names are skipped and are not counted.
			if (res.getIdentifier(iconName, "drawable", packageName) != 0) {
				int id = res.getIdentifier(iconName, "drawable", packageName);
				if (id != 0) {
					iconIds.add(id);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return iconIds.size();
	}

	@Override
	public Object getItem(int position) {
		// Each call decodes a new bitmap from resources, and nothing is cached between calls.
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeResource(context.getResources(), (Integer) iconIds.get(position), op);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image;

		// Recycled views are reused as they are. Only newly created views get the iconSize by
		// iconSize layout params.
		if (convertView == null) {
			image = new ImageView(context);
			image.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
		} else {
			image = (ImageView) convertView;
		}

		image.setImageResource((Integer) iconIds.get(position));

		return image;
	}

}
