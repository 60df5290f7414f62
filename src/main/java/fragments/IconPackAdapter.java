package fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torvovel.theme.totalmeltdown.R;

import java.util.ArrayList;

/**
 * Adapter over drawable resource ids listed by name in a string-array; names with no drawable are
 * skipped.
 */
class IconPackAdapter extends BaseAdapter {

    final AllIconsFragment owner;
    private ArrayList icons; 
    private Context context;
 
    /**
     * The size argument is not stored; cells use a fixed 196 px square.
     */
    public IconPackAdapter(AllIconsFragment allIconsFragment, Context ctx, int size) {
    	owner = allIconsFragment;
    	context = ctx;
        loadIcons();
    }

    private void loadIcons() {
    	
        icons = new ArrayList();
 
        // Resources and package come from the owning fragment, so it must be attached when this
        // runs.
        Resources res = owner.getResources();
        // Extract the package of our application resources from the context
        String pkg = owner.getActivity().getApplication().getPackageName();
 
        addIconsFromArray(res, pkg, R.array.icon_pack);
    }

    private void addIconsFromArray(Resources res, String pkg, int arrayId) {
        // First, load the names of icons listed in an array
        // (string-array), often the name of a file in the /res/drawable/
        // folder
        String[] pieces = res.getStringArray(arrayId);  
  
        for (String piece : pieces) {
        	
            // Get the id of the resource (if exists), otherwise 0
        	if (res.getIdentifier(piece, "drawable", pkg) != 0) {
        	
            int id = res.getIdentifier(piece, "drawable", pkg);
            // The id can be 0 if somehow the resource referenced 
            // in the array does not exist
            if (id != 0) {
            icons.add(id);
        }
        }
        }
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, so ids are not stable if the list changes.
        return position;
    }
 
    // Each grid cell is an ImageView showing the icon
    @Override
    public View getView(int position, View convertView, 
    ViewGroup parent) {

		ImageView iv;
		if (convertView == null) {
			iv = new ImageView(context);
			// Fixed 196 by 196 px cell, independent of the size passed in.
			iv.setLayoutParams(new AbsListView.LayoutParams(196, 196));
		} else {
			iv = (ImageView) convertView;
		}
		// Items are boxed Integer resource ids, hence the cast.
		iv.setImageResource((Integer) icons.get(position));
		return iv;
	    }

   
  
  
}
