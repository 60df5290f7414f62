/*
 * Binds AppItem entries to request rows for RequestActivity, inflating a list layout or a grid
 * layout depending on the activity's mode. Each row's child views are looked up once and cached in
 * a ViewHolder stored as the view's tag, then refilled whenever the row is reused. An item's
 * selection state drives the checkbox, the card background color and which child of a ViewSwitcher
 * is shown.
 */
package com.torvovel.theme.totalmeltdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.torvovel.theme.totalmeltdown.model.AppItem;

import java.util.ArrayList;

class AppListAdapter extends ArrayAdapter {

    /**
     * Shallow copy of the list taken in the constructor; getView reads items by position from this
     * copy.
     */
    private ArrayList items = new ArrayList();

    final RequestActivity activity;

    public AppListAdapter(RequestActivity activity, Context context, int textViewResourceId, ArrayList list) {
        super(context, textViewResourceId, list);
        this.activity = activity;
        items.addAll(list);
    }

    public View getView(int position, View view, ViewGroup viewGroup) {

        // The typeface is created from the Roboto-Thin asset on the first bind and kept on the
        // activity, so later rows reuse the same instance.
        if (activity.typeface == null) {
            activity.typeface = Typeface.createFromAsset(RequestActivity.context.getAssets(), "Roboto-Thin.ttf");
        }

        ViewHolder viewHolder;

        // A null view means there is no recycled row, so one is inflated and its children are
        // cached in a ViewHolder tag; otherwise the cached holder is reused. The list or grid
        // layout is chosen only at inflation time.
        if (view == null) {

            LayoutInflater inflater;
            if (activity.isListMode()) {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.request_item_list, null);
            } else {
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.request_item_grid, null);
            }

            viewHolder = new ViewHolder(activity);
            viewHolder.iconView = (ImageView)view.findViewById(R.id.IVappIcon);
            viewHolder.nameText = (TextView)view.findViewById(R.id.TVappName);
            viewHolder.packageText = (TextView)view.findViewById(R.id.TVappPackage);
            viewHolder.selectBox = (CheckBox)view.findViewById(R.id.CBappSelect);
            viewHolder.cardLayout = (LinearLayout) view.findViewById(R.id.card_bg);
            viewHolder.switcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcherChecked);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Position indexes the private copy, so it must be below items.size().
        final AppItem item = (AppItem) items.get(position);
        
        if (activity.isListMode()) {
            // Keeps the first two slash-separated parts of the component string, e.g. "x/y/z"
            // shows as "x/y". The string needs at least one slash, or index 1 is out of bounds.
            viewHolder.packageText.setText(item.getComponent().split("/")[0] + "/" + item.getComponent().split("/")[1]);
            viewHolder.packageText.setTypeface(activity.typeface);
        } else {
            // Grid rows show no package line.
            viewHolder.packageText.setVisibility(View.GONE);
        }

        viewHolder.nameText.setText(item.getLabel());
        viewHolder.iconView.setImageDrawable(item.getIcon());

        // Animations are cleared before the switcher is stepped, so rebinding a row flips it at
        // once instead of animating.
        viewHolder.switcher.setInAnimation(null);
        viewHolder.switcher.setOutAnimation(null);

        viewHolder.selectBox.setChecked(item.isSelected());

        // Selected items get the pressed card color and switcher child 1; unselected ones get the
        // unpressed color and child 0. Each branch steps the switcher only when it shows the other
        // child, so a reused row ends in the right state. The colors are string resources parsed
        // with Color.parseColor.
        if (item.isSelected()) {
            viewHolder.cardLayout.setBackgroundColor(Color.parseColor(activity.getString(R.color.request_card_pressed)));
            if (viewHolder.switcher.getDisplayedChild() == 0) {
                viewHolder.switcher.showNext();
            }
        } else {
            viewHolder.cardLayout.setBackgroundColor(Color.parseColor(activity.getString(R.color.request_card_unpressed)));
            if (viewHolder.switcher.getDisplayedChild() == 1) {
                viewHolder.switcher.showPrevious();
            }
        }

        return view;
    }
}
