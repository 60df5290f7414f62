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
 * Same loader as the icon pack adapter, reading resource names from the latesticons array.
 */
class LatestIconsAdapter extends BaseAdapter {

    final LatestIconsFragment owner;
    private ArrayList icons; 
    private Context context;
 
    /**
     * size is accepted but ignored; each cell is a fixed 196 px.
     */
    public LatestIconsAdapter(LatestIconsFragment latestIconsFragment, Context ctx, int size) {
    	owner = latestIconsFragment;
    	context = ctx;
        loadIcons();
    }

    private void loadIcons() {
    	
        icons = new ArrayList();
 
        // Needs the owning fragment attached to reach its resources and activity.
        Resources res = owner.getResources();
        // Extract the package of our application resources from the context
        String pkg = owner.getActivity().getApplication().getPackageName();
 
        addIconsFromArray(res, pkg, R.array.latesticons);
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
        // Ids equal positions and carry no resource meaning.
        return position;
    }
 
    // Each grid cell is an ImageView showing the icon
    @Override
    public View getView(int position, View convertView, 
    ViewGroup parent) {

		ImageView iv;
		if (convertView == null) {
			iv = new ImageView(context);
			// Cell size is hard-coded at 196 px square.
			iv.setLayoutParams(new AbsListView.LayoutParams(196, 196));
		} else {
			iv = (ImageView) convertView;
		}
		// Stored values are Integer resource ids.
		iv.setImageResource((Integer) icons.get(position));
		return iv;
	    }

   
  
  
}
