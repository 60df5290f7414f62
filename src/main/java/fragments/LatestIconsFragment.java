/*
 * Fragment that shows the drawables listed in the latesticons array in a grid and returns the
 * tapped one to the calling activity. onCreateView attaches a LatestIconsAdapter, registers this
 * fragment as item click listener and builds a content URI from IconProvider's canonical class
 * name as authority. On a click it appends the item to the URI, sets it as data of a RESULT_OK
 * intent and finishes the activity.
 */
package fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.torvovel.theme.totalmeltdown.R;
import com.torvovel.theme.totalmeltdown.utils.IconProvider;

public class LatestIconsFragment extends Fragment implements AdapterView.OnItemClickListener {


	private static final String ICON_ACTION = null;
	public Uri contentUri;

	private void dismiss () {
		getActivity().finish();
	}
	private void startIconIntent(String action, Intent data) {
		data.setAction(action);
		getActivity().setResult(Activity.RESULT_OK, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.all_icons_main, container, false);

	        // Get a reference to our GridView and attach an adapter
	        // to it
	        int size = getResources().getDimensionPixelSize(
	            R.dimen.allapps_icon_preview);
	        GridView iconsView = (GridView) view.findViewById(R.id.icon_grid);
	        iconsView.setAdapter(new LatestIconsAdapter(this, getActivity(), size));
	        iconsView.setOnItemClickListener(this);
	        // content:// URI of the icon provider
	        contentUri = Uri.parse("content://" + IconProvider.class.getCanonicalName());
	        
	    
	        return view;

	}
	/**
	 * The item is an Integer resource id; toString yields its digits, so id 2131165184 becomes the
	 * first path segment that IconProvider.openAssetFile parses.
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Grab the icon resource id
		String name = parent.getItemAtPosition(position).toString();
		// The path to the resource is the contentUri plus 
		// the resource id
		Intent i = new Intent(null, 
		    Uri.withAppendedPath(contentUri, name));
		// setResult must happen before finish for the caller to receive this intent.
		startIconIntent(ICON_ACTION, i);
		dismiss();
	}
}
