/*
 * Reads the raw appfilter XML resource with a pull parser and appends one package/class string per
 * closing item tag to a static list, which other code reads through getComponents. A parse or I/O
 * error ends the loop quietly and keeps what was already added. The stream is closed in every
 * case. The list is never cleared here, so a second call adds every entry again.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;

import selrofen.jbextreme.multi.red.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppFilterParser {

	public static ArrayList<Object> components = new ArrayList<Object>();
	
	public static void loadAppFilter(Context context) {
		InputStream input = context.getResources().openRawResource(R.raw.appfilter);
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(input, null);
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = parser.getName();
				switch (eventType) {
				case XmlPullParser.END_TAG:
					if (name.equals("item")) {
						try {
							// Keeps the text after the first slash without its last character, and
							// the text before the slash without its first 14 characters, joined as
							// package/class. A value with no slash throws
							// ArrayIndexOutOfBoundsException, and only that item is skipped.
							String className = parser.getAttributeValue(null, "component").split("/")[1];
							className = className.substring(0, className.length() - 1);
							String component = parser.getAttributeValue(null, "component").split("/")[0];
							component = component.substring(14, component.length());
							component += "/" + className;
							components.add(component);
						} catch (ArrayIndexOutOfBoundsException e) {
							/* Do Nothing */
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {

		} catch (IOException e) {

		} finally {
			try {
				input.close();
			} catch (IOException e) {
			}
		}
	}
	
	public static ArrayList<Object> getComponents() {
		return components;
	}
}
