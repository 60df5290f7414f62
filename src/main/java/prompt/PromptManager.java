package prompt;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvovel.theme.totalmeltdown.rating.IconPackHelper;

/**
 * Counts the launches for the rate prompt in the preferences PREFS: launch_count, and
 * date_firstlaunch from the first launch on. The type and icon say when and how the prompt shows.
 */
public class PromptManager {
	public static final String PREFS = "rate_prompt";

	/**
	 * It is set by the constructor, which has to run before onLaunch reads it.
	 */
	private static Context context;
	private static PromptType type = PromptType.DEFAULT;
	private static int icon;

	public PromptManager(Context context) {
		// Only preferences are read through it: the application context, so no activity is held.
		PromptManager.context = context.getApplicationContext();
	}

	public static void setType(PromptType type) {
		PromptManager.type = type;
	}

	public static PromptType getType() {
		return type;
	}

	public static void setIcon(int icon) {
		PromptManager.icon = icon;
	}

	public static int getIcon() {
		return icon;
	}

	public static void onLaunch() {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Counts this launch, e.g. a stored 4 becomes 5.
		editor.putLong("launch_count", prefs.getLong("launch_count", 0) + 1);
		// A 0 means no first launch stored yet, so the first time is written once and then kept.
		if (prefs.getLong("date_firstlaunch", 0) == 0) {
			editor.putLong("date_firstlaunch", System.currentTimeMillis());
		}
		IconPackHelper.applyEditor(editor);
	}
}
