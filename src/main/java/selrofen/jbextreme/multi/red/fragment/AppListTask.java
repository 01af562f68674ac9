/*
 * Lists every app that has a launcher entry and sends one form-encoded HTTP POST per app with its
 * label, package, activity class, the device, the OS release, the theme's app name and today's
 * date. The PackageManager comes from the owning IconRequestFragment's mActivity, so the fragment
 * must still be attached when run is called. Every post blocks until the server answers, so run
 * belongs on a background thread. A failed post is logged and the loop moves on to the next app.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;

import java.net.ProxySelector;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.message.BasicNameValuePair;

final class AppListTask implements Runnable {
    /**
     * Fragment whose activity is read only when run executes, not when the task is built.
     */
    final IconRequestFragment owner;

    AppListTask(IconRequestFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        PackageManager pManager = owner.mActivity.getPackageManager();
        final String uri = "http://www.iconrequests.example/usericons.php";
        // Matching ACTION_MAIN with CATEGORY_LAUNCHER returns only activities that appear in the
        // launcher; the 0 flags add no filtering.
        List<ResolveInfo> list = pManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // A null or empty result skips all work, so no request is sent.
        if (list != null && !list.isEmpty()) {
            try {
                // The capacity of 7 matches the seven fields added for each app; the same list is
                // cleared and refilled for every post.
                ArrayList pairs = new ArrayList(7);

                // The time is read once, so every post in one run carries the same date, even if
                // the loop runs past midnight.
                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                // Formats a two-digit day, the short month name in the default locale and a
                // four-digit year, joined by dashes.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

                // Posts the details of each launcher activity to the icon request server
                for (int i = 0; i < list.size(); i++) {
                    pairs.clear(); // one app per post
                    ResolveInfo resolveInfo = list.get(i);

                    String resolveInfoName = resolveInfo.loadLabel(pManager).toString();

                    String resolveInfoPackage = resolveInfo.activityInfo.packageName;

                    String resolveInfoClass = resolveInfo.activityInfo.name;

                    String resolveInfoDevice = Build.DEVICE;

                    String resolveInfoVersion = Build.VERSION.RELEASE;

                    // The theme value is the same for every app, but it is looked up again on each
                    // pass.
                    final String resolveInfoTheme = ThemeApp.getAppContext().getResources().getString(R.string.app_name);
                    String resolveInfoDate = dateFormat.format(c.getTime());

                    pairs.add(new BasicNameValuePair("name", resolveInfoName));
                    pairs.add(new BasicNameValuePair("activity", resolveInfoPackage));
                    pairs.add(new BasicNameValuePair("class", resolveInfoClass));
                    pairs.add(new BasicNameValuePair("device", resolveInfoDevice));
                    pairs.add(new BasicNameValuePair("version", resolveInfoVersion));
                    pairs.add(new BasicNameValuePair("theme", resolveInfoTheme));
                    pairs.add(new BasicNameValuePair("date", resolveInfoDate));
                    try {
                        // Each post builds its own client and connection manager; nothing is
                        // shared between iterations.
                        DefaultHttpClient httpClient = new DefaultHttpClient(new PoolingClientConnectionManager());
                        // Requests go through the JVM's ProxySelector, so the http.proxyHost /
                        // http.proxyPort setting is honoured.
                        httpClient.setRoutePlanner(new ProxySelectorRoutePlanner(
                                httpClient.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
                        HttpPost httpPost = new HttpPost(uri);
                        httpPost.setEntity(new UrlEncodedFormEntity(pairs));
                        // The status line is built and then dropped, so the server's answer never
                        // changes what the loop does.
                        httpClient.execute(httpPost).getStatusLine().toString();
                    } catch (Exception exception) {
                        // Only this post is lost; the loop goes on with the next app.
                        com.crashlytics.android.Crashlytics.logException(exception);
                    }
                }

            } catch (Exception exception) {
                // Reached when something outside a single post throws, such as loadLabel, which
                // stops the remaining apps from being sent.
                com.crashlytics.android.Crashlytics.logException(exception);

            }
        }
    }
}
