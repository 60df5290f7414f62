/*
 * Fragment that lists launcher choices in a grid above a cancel button. onCreateView inflates the
 * layout and keeps the grid; onActivityCreated, which runs once the host activity exists, fills
 * the items, binds them through a LauncherAdapter and wires both click listeners.
 * startLauncherIntent is package-visible, so other classes in this package can start activities
 * through this fragment.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.torvovel.theme.totalmeltdown.R;
import com.torvovel.theme.totalmeltdown.adapter.LauncherAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyLauncherFragment extends Fragment {
	
	GridView gridView;
	Button cancelButton;
	final List launcherItems = new ArrayList();
	
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// With a null parent, layout parameters on the layout's root element are not applied.
			View view = inflater.inflate(R.layout.apply_launcher_behind,null);
		
			gridView = (GridView)view.findViewById(R.id.grid);
           return view;
		}
       
		 @Override
		    public void onActivityCreated(Bundle savedInstanceState) {
			 super.onActivityCreated(savedInstanceState);

			 // The items are the Integers 0 to 8, nine entries, one per grid cell.
			 launcherItems.add(0);
			 launcherItems.add(1);
			 launcherItems.add(2);
			 launcherItems.add(3);
			 launcherItems.add(4);
			 launcherItems.add(5);
			 launcherItems.add(6);
			 launcherItems.add(7);
			 launcherItems.add(8);
		        LauncherAdapter adapter = new LauncherAdapter(getActivity(), launcherItems);
		        gridView.setAdapter(adapter);
		        gridView.setOnItemClickListener(new LauncherItemClickListener(this));
		       
		    
			 // The button is looked up in the activity's views, not this fragment's, so the host
			 // layout must contain btnCancel; by onActivityCreated the activity's view exists.
			 cancelButton = (Button) getActivity().findViewById(R.id.btnCancel);
	         cancelButton.setOnClickListener(new FinishClickListener(this));

}

		/**
		 * Starts an apply or store intent; ActivityNotFoundException reaches the caller, which
		 * then opens the store page.
		 */
		void startLauncherIntent(Intent intent) {
			startActivity(intent);
		}
}
