package selrofen.jbextreme.multi.red.fragment;

import a.a.a.c.b.c;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class AppListTask implements Runnable {
    final IconRequestFragment owner;

    AppListTask(IconRequestFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        PackageManager pManager = owner.mActivity.getPackageManager();
        final String uri = "http://www.iconrequests.example/usericons.php";
        List<ResolveInfo> list = pManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        if (list != null && !list.isEmpty()) {
            try {
                int size = list.size();
                ArrayList pairs = new ArrayList(7);

                Calendar c = Calendar.getInstance();
                System.out.println("Current time => " + c.getTime());

                SimpleDateFormat date = new SimpleDateFormat("dd-MMM-yyyy");

                // Posts the details of each launcher activity to the icon request server
                for (int i = 0; i < size; i++) {
                    pairs.clear(); // one app per post
                    ResolveInfo resolveInfo = list.get(i);

                    String resolveInfoName = resolveInfo.loadLabel(pManager).toString();

                    String resolveInfoActivity = resolveInfo.activityInfo.packageName;

                    String resolveInfoClass = resolveInfo.activityInfo.name;

                    String resolveInfoDevice = Build.DEVICE;

                    String resolveInfoVersion = Build.VERSION.RELEASE;

                    final String resolveInfoTheme = ThemeApp.getAppContext().getResources().getString(R.string.app_name);
                    String resolveInfoDate = date.format(c.getTime());

                    pairs.add(new a.a.a.i.l("name", resolveInfoName));
                    pairs.add(new a.a.a.i.l("activity", resolveInfoActivity));
                    pairs.add(new a.a.a.i.l("class", resolveInfoClass));
                    pairs.add(new a.a.a.i.l("device", resolveInfoDevice));
                    pairs.add(new a.a.a.i.l("version", resolveInfoVersion));
                    pairs.add(new a.a.a.i.l("theme", resolveInfoTheme));
                    pairs.add(new a.a.a.i.l("date", resolveInfoDate));
                    try {
                        a.a.a.c.j httpClient = new a.a.a.g.b.i();
                        c httpPost = new a.a.a.c.b.h(uri);
                        httpPost.a_4 = new a.a.a.c.a.a_2(pairs);
                        httpClient.a(httpPost).a().toString();
                    } catch (Exception exception) {
                        com.a.a.d.a(exception);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Error:  ").append(exception.toString());
                    }
                }

            } catch (Exception exception) {
                com.a.a.d.a(exception);

            }
        }
    }
}
