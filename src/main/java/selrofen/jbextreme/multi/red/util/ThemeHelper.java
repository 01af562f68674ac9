/*
 * Reads the saved theme position from the "app_theme" preferences and turns it into a text colour,
 * an activity theme and a set of sliding-menu icon names. Every call reads the preference again
 * and stores it in the static themeIndex. applyTheme also writes ActivityRestarter.themeIndex and
 * the static icon fields. For a position outside 0–3, those fields keep their previous values, or
 * stay null if never set. setTheme only affects views inflated after it runs.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;

import selrofen.jbextreme.multi.red.R;

public final class ThemeHelper {
	/**
	 * Holds the last position read by getThemeColor or applyTheme; the code shown here never
	 * writes it anywhere else.
	 */
	public static int themeIndex;
	/**
	 * Drawable names of the sliding menu icons, set by applyTheme
	 * according to the current theme.
	 */
	public static String iconHome;
	public static String iconAbout;
	public static String iconApply;
	public static String iconComments;
	public static String iconContact;
	public static String iconHelp;
	public static String iconIcons;
	public static String iconMore;
	public static String iconRate;
	public static String iconRequest;
	public static String iconSettings;
	public static String iconWallpaper;
	
	public static int getThemeIndex(final Context context) {
		// Falls back to position 0 when nothing has been saved under "position".
		return context.getSharedPreferences(
				"app_theme", 
				Context.MODE_PRIVATE).getInt("position", 0);
	}
	
	public static int getThemeColor(final Context context) {
		// Getting the colour also overwrites the static themeIndex as a side effect.
		themeIndex = getThemeIndex(context);
    	
        int theme_color_def;
		// Positions 0, 1 and 3, and any unknown value, give white; only position 2 gives black.
		switch (themeIndex) {
		case 0:
				theme_color_def = context.getResources().getColor(R.color.white);
				return theme_color_def;
		case 1:
				theme_color_def = context.getResources().getColor(R.color.white);
				return theme_color_def;
		case 2:
				theme_color_def = context.getResources().getColor(R.color.black);
				return theme_color_def;
		case 3:
				theme_color_def = context.getResources().getColor(R.color.white);
				return theme_color_def;
		default:
			theme_color_def = context.getResources().getColor(R.color.white);
			break;
		}
		return theme_color_def;
    }
	
	@SuppressWarnings("deprecation")
	public static void applyTheme(final Context context) {
		themeIndex = getThemeIndex(context);
		// Positions 0 and 2 set the _light icon names and positions 1 and 3 set the _dark ones,
		// each paired with its own style.
		switch (themeIndex) {
		case 0:
			context.setTheme(R.style.AppThemeTrans_ExtendedActionBar);
			// The value written to ActivityRestarter.themeIndex equals the position for 0 and 1.
			// It is swapped for the other two: position 2 writes 3 and position 3 writes 2.
			ActivityRestarter.themeIndex = 0;
			iconHome = "app_ic_slide_home_light";
			iconAbout = "app_ic_slide_about_light";
			iconApply = "app_ic_slide_apply_light";
			iconComments = "app_ic_slide_comments_light";
			iconHelp = "app_ic_slide_help_light";
			iconIcons = "app_ic_slide_icons_light";
			iconMore = "app_ic_slide_more_light";
			iconWallpaper = "app_ic_slide_wallpaper_light";
			iconContact = "app_ic_slide_contact_light";
			iconRate = "app_ic_slide_rate_light";
			iconRequest = "app_ic_slide_request_light";
			iconSettings = "app_ic_slide_settings_light";
			break;
		case 1:
			context.setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
			ActivityRestarter.themeIndex = 1;
			iconHome = "app_ic_slide_home_dark";
			iconAbout = "app_ic_slide_about_dark";
			iconApply = "app_ic_slide_apply_dark";
			iconComments = "app_ic_slide_comments_dark";
			iconHelp = "app_ic_slide_help_dark";
			iconIcons = "app_ic_slide_icons_dark";
			iconMore = "app_ic_slide_more_dark";
			iconWallpaper = "app_ic_slide_wallpaper_dark";
			iconContact = "app_ic_slide_contact_dark";
			iconRate = "app_ic_slide_rate_dark";
			iconRequest = "app_ic_slide_request_dark";
			iconSettings = "app_ic_slide_settings_dark";
			break;
		case 2:
			context.setTheme(R.style.AppTheme_Light);
			ActivityRestarter.themeIndex = 3;
			iconHome = "app_ic_slide_home_light";
			iconAbout = "app_ic_slide_about_light";
			iconApply = "app_ic_slide_apply_light";
			iconComments = "app_ic_slide_comments_light";
			iconHelp = "app_ic_slide_help_light";
			iconIcons = "app_ic_slide_icons_light";
			iconMore = "app_ic_slide_more_light";
			iconWallpaper = "app_ic_slide_wallpaper_light";
			iconContact = "app_ic_slide_contact_light";
			iconRate = "app_ic_slide_rate_light";
			iconRequest = "app_ic_slide_request_light";
			iconSettings = "app_ic_slide_settings_light";
			break;
		case 3:
			context.setTheme(R.style.AppTheme);
			ActivityRestarter.themeIndex = 2;
			iconHome = "app_ic_slide_home_dark";
			iconAbout = "app_ic_slide_about_dark";
			iconApply = "app_ic_slide_apply_dark";
			iconComments = "app_ic_slide_comments_dark";
			iconHelp = "app_ic_slide_help_dark";
			iconIcons = "app_ic_slide_icons_dark";
			iconMore = "app_ic_slide_more_dark";
			iconWallpaper = "app_ic_slide_wallpaper_dark";
			iconContact = "app_ic_slide_contact_dark";
			iconRate = "app_ic_slide_rate_dark";
			iconRequest = "app_ic_slide_request_dark";
			iconSettings = "app_ic_slide_settings_dark";
			break;
		// An unknown position sets no theme and leaves the icon names and
		// ActivityRestarter.themeIndex unchanged.
		default:
			break;
		}
	}
}
