/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry serves at this version. It is
 * a FragmentActivity whose getSupportActionBar hands on to the framework action bar, and it sends
 * a <fragment> tag whose class is a framework Fragment to Activity's own fragment path, since the
 * support FragmentActivity takes every such tag for a support Fragment.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

public class ActionBarActivity extends FragmentActivity {

	/**
	 * Gives the framework ActionBar, unlike appcompat, whose method gives its own support
	 * ActionBar.
	 */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if ("fragment".equals(name)) {
			String className = attrs.getAttributeValue(null, "class");
			if (className == null) {
				className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
			}
			try {
				if (Fragment.class.isAssignableFrom(Class.forName(className, false, getClassLoader()))) {
					return onCreateView(null, name, context, attrs);
				}
			} catch (ClassNotFoundException e) {
				// Left to the support library, which reports the missing class.
			}
		}
		return super.onCreateView(name, context, attrs);
	}
}
