/*
 * Applies this theme to the launcher picked from a list by item position 0 to 8; any other
 * position does nothing. Most branches send the launcher its own theme intent through the
 * fragment's startLauncherIntent. If that throws ActivityNotFoundException, the branch opens the
 * launcher's market address from string resources and shows a short toast. After a start that did
 * not throw, a JSON object naming the launcher goes to JsonUploadTask. Positions 4, 6 and 7
 * instead ask the package manager for the launcher's launch intent to tell whether it is
 * installed.
 */
package fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.torvovel.theme.totalmeltdown.R;
import com.torvovel.theme.totalmeltdown.network.JsonUploadTask;

import org.json.JSONException;
import org.json.JSONObject;

class LauncherItemClickListener implements AdapterView.OnItemClickListener {
	final ApplyLauncherFragment fragment;

	LauncherItemClickListener(ApplyLauncherFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		switch (position) {

		// Apex: the theme package comes from the activity's own package name, while the other
		// branches read R.string.package_name.
		case 0: {
			final Intent intent = new Intent("com.anddoes.launcher.SET_THEME");
			intent.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", fragment.getActivity().getPackageName());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);				
			// The upload and the long finish_apply toast run only when startLauncherIntent returns
			// normally; a thrown ActivityNotFoundException skips both and goes to the market
			// branch.
			try {
				fragment.startLauncherIntent(intent);
				// JSONException is a checked exception, so each branch catches it locally and only
				// prints it, and the success toast below still shows.
				try {
					JSONObject json = new JSONObject();
					// The message carries the launcher's display name, and each branch builds a
					// fresh object with only the msg key.
					json.put("msg", "Apex");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.finish_apply),
						Toast.LENGTH_LONG).show();
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_apex_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(),
						fragment.getResources().getString(R.string.apex_market), Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// Nova: setPackage limits the intent to the Nova package, and the theme type extra is
		// "GO". No toast follows a successful start here.
		case 1: {
			Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
			intent.setPackage("com.teslacoilsw.launcher");
			intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
			intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE",
					fragment.getResources().getString(R.string.package_name));
			try {
				fragment.startLauncherIntent(intent);
				try {
					JSONObject json = new JSONObject();
					json.put("msg", "Nova");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_nova_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(),
						fragment.getResources().getString(R.string.nova_market), Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// Aviate: follows the Nova pattern, with the new-task flag added and no success toast.
		case 2: {
			Intent intent = new Intent("com.tul.aviate.SET_THEME");
			intent.putExtra("THEME_PACKAGE", fragment.getResources().getString(R.string.package_name));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				fragment.startLauncherIntent(intent);
				try {
					JSONObject json = new JSONObject();
					json.put("msg", "Aviate");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_aviate_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.aviate_market),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// ADW: the activity is finished at the end of this branch, after either the launcher start
		// or the market fallback returns.
		case 3: {
			final Intent intent = new Intent("org.adw.launcher.SET_THEME");
			intent.putExtra("org.adw.launcher.theme.NAME", fragment.getResources().getString(R.string.package_name));
			try {
				fragment.startLauncherIntent(intent);
				try {
					JSONObject json = new JSONObject();
					json.put("msg", "Adw");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_adw_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.adw_market),
						Toast.LENGTH_SHORT).show();
			}
			fragment.getActivity().finish();
			break;
		}

		// Action Launcher: a null launch intent means the package manager found no launchable
		// activity for that package, so the market page opens instead. Neither path sends a JSON
		// upload.
		case 4: {
			Intent launchIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");

			if (launchIntent != null) {
				// The icon pack name travels as an extra on the launcher's own start intent.
				launchIntent.putExtra("apply_icon_pack", fragment.getResources().getString(R.string.package_name));
				fragment.startLauncherIntent(launchIntent);
			} else {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_al_market)));
				fragment.startLauncherIntent(intent);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.al_market),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// Smart Launcher: follows the Aviate pattern and passes the theme package under the
		// "package" extra.
		case 5: {
			final Intent intent = new Intent("ginlemon.smartlauncher.setGSLTHEME");
			intent.putExtra("package", fragment.getResources().getString(R.string.package_name));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				fragment.startLauncherIntent(intent);
				try {
					JSONObject json = new JSONObject();
					json.put("msg", "Smart");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_smart_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.smart_market),
						Toast.LENGTH_SHORT).show();
			}

			break;
		}

		// Next Launcher: the upload is sent before the installed check, so it goes out even when
		// the market page opens instead.
		case 6: {
			Intent GoLaunchIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher");
			try {
				JSONObject json = new JSONObject();
				json.put("msg", "Next");
				new JsonUploadTask().execute(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (GoLaunchIntent != null) {
				// When the launcher is installed, a broadcast with type 1 and the package name
				// applies the theme. The finish_apply toast then shows, and the launcher itself is
				// started last.
				Intent myintent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
				myintent.putExtra("type", 1);
				myintent.putExtra("pkgname", fragment.getResources().getString(R.string.package_name));
				fragment.getActivity().sendBroadcast(myintent);

				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.finish_apply),
						Toast.LENGTH_LONG).show();

				fragment.startLauncherIntent(GoLaunchIntent);
			} else {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_next_market)));
				fragment.startLauncherIntent(intent);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.next_market),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// Go Launcher: matches the Next branch, including the same broadcast action. Only the
		// probed package, the message text and the market strings differ.
		case 7: {
			Intent GoLaunchIntent = fragment.getActivity().getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
			try {
				JSONObject json = new JSONObject();
				json.put("msg", "Go");
				new JsonUploadTask().execute(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (GoLaunchIntent != null) {
				Intent myintent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
				myintent.putExtra("type", 1);
				myintent.putExtra("pkgname", fragment.getResources().getString(R.string.package_name));
				fragment.getActivity().sendBroadcast(myintent);

				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.finish_apply),
						Toast.LENGTH_LONG).show();

				fragment.startLauncherIntent(GoLaunchIntent);
			} else {
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_go_market)));
				fragment.startLauncherIntent(intent);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.go_market),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}

		// Holo Launcher: an explicit component opens its settings activity, and the
		// finish_holo_apply toast shows only if that start returned normally.
		case 8: {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
			try {
				fragment.startLauncherIntent(intent);
				try {
					JSONObject json = new JSONObject();
					json.put("msg", "Holo");
					new JsonUploadTask().execute(json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Toast.makeText(fragment.getActivity().getBaseContext(),
						fragment.getResources().getString(R.string.finish_holo_apply), Toast.LENGTH_LONG).show();
			} catch (android.content.ActivityNotFoundException anfe) {
				final Intent intentas = new Intent("android.intent.action.VIEW");
				intentas.setData(Uri.parse(fragment.getResources().getString(R.string.launcher_holo_market)));
				fragment.startLauncherIntent(intentas);
				Toast.makeText(fragment.getActivity().getBaseContext(), fragment.getResources().getString(R.string.holo_market),
						Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
	}

}
