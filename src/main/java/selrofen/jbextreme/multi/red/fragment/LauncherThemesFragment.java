package selrofen.jbextreme.multi.red.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.MainActivity;
import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.dialog.LauncherNotFoundDialog;
import selrofen.jbextreme.multi.red.fragment.adapter.IconCard;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.CardListView;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.ImageCardData;
import selrofen.jbextreme.multi.red.util.PackageChecker;

/**
 * Lists the supported launchers as cards, each showing whether that launcher is installed. Holds
 * one static apply method per launcher that passes this theme to it. Each apply method takes the
 * fragment explicitly because it is static.
 */
public final class LauncherThemesFragment
  extends Fragment
{
    /**
     * These are the package names checked for installation and used as intent targets. Lucid and
     * Smart Launcher each have a free and a pro package, and either one counts as installed.
     */
    public final String actionLauncherPackage = "com.actionlauncher.playstore";
    public final String adwPackage = "org.adw.launcher";
    public final String adwFreakPackage = "org.adwfreak.launcher";
    public final String apexPackage = "com.anddoes.launcher";
    public final String atomPackage = "com.dlto.atom.launcher";
    public final String aviatePackage = "com.tul.aviate";
    public final String goPackage = "com.gau.go.launcherex";
    public final String inspirePackage = "com.bam.android.inspirelauncher";
    public final String kkPackage = "com.kk.launcher";
    public final String lucidPackage = "com.powerpoint45.launcher";
    public final String lucidProPackage = "com.powerpoint45.launcherpro";
    public final String nextPackage = "com.gtp.nextlauncher";
    public final String ninePackage = "com.gridappsinc.launcher.free";
    public final String novaPackage = "com.teslacoilsw.launcher";
    public final String smartFlowerFreePackage = "ginlemon.flowerfree";
    public final String smartFlowerProPackage = "ginlemon.flowerpro";
    public final String soloPackage = "home.solo.launcher.free";
    public final String tsfPackage = "com.tsf.shell";


    /**
     * Actions and component class names used by the apply methods. nextThemeManageActivity and
     * tsfShellActivity are class names for explicit components, not actions, so they must match
     * the full class name inside the target package.
     */
    public final String smartSetThemeAction = "ginlemon.smartlauncher.setGSLTHEME";
    public final String aviateSetThemeAction = "com.tul.aviate.SET_THEME";
    public final String adwSetThemeAction = "org.adw.launcher.SET_THEME";
    public final String apexSetThemeAction = "com.anddoes.launcher.SET_THEME";
    public final String nineThemeAction = "com.gridappsinc.launcher.action.THEME";
    public final String inspireSetThemeAction = "com.bam.android.inspirelauncher.action.ACTION_SET_THEME";
    public final String soloApplyThemeAction = "home.solo.launcher.free.APPLY_THEME";
    public final String atomViewThemeAction = "com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS";
    public final String nextThemeManageActivity = "com.gtp.nextlauncher.themeManager.ThemeManageActivity";
    public final String tsfShellActivity = "com.tsf.shell.ShellActivity";
    public final String goMyThemesAction = "com.gau.go.launcherex.MyThemes.mythemeaction";
    public final String kkApplyIconThemeAction = "com.kk.launcher.APPLY_ICON_THEME";
	public final String novaApplyIconThemeAction="com.teslacoilsw.launcher.APPLY_ICON_THEME";
    public final String lucidApplyThemeAction = "com.powerpoint45.action.APPLY_THEME";






    /**
     * Extra keys, each paired with one launcher's intent. For example, apexThemePackageExtra goes
     * only with apexSetThemeAction, and adwThemeNameExtra serves both ADW variants.
     */
    public final String applyIconPackExtra = "apply_icon_pack";
    public final String apexThemePackageExtra = "com.anddoes.launcher.THEME_PACKAGE_NAME";
    public final String kkThemePackageExtra = "com.kk.launcher.theme.EXTRA_PKG";
    public final String kkThemeNameExtra = "com.kk.launcher.theme.EXTRA_NAME";
    public final String adwThemeNameExtra = "org.adw.launcher.theme.NAME";
    public final String aviateThemePackageExtra = "THEME_PACKAGE";
    public final String novaIconThemePackageExtra ="com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE";

    @Override
	public void onStart() {
		super.onStart();
		// Send a screen view hit for this fragment
		ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createAppView().set("&cd", logTag).build());
	}
    
    /**
     * This string is also sent as the &cd value in onStart(), so renaming it changes the reported screen
     * name.
     */
    public final String logTag = "LauncherFrag";





	@Override
	public View onCreateView( LayoutInflater inflater,  ViewGroup container, android.os.Bundle savedInstanceState)
 {
    // Inflated with attachToRoot false, so the returned view is the inflated layout itself, not
    // the container.
    View rootView = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_launcher_card_list, container, false);
    // If no view was inflated this stays null. The cards below are still built and added to the
    // adapter even when there is no list view to show them.
    CardListView cardListView = rootView != null ? (CardListView)rootView.findViewById(selrofen.jbextreme.multi.red.R.id.cardsList) : null;








    // Cards are added in the fixed order below, from Action Launcher to TSF Shell. Both the
    // adapter and every card are marked clickable.
    IconCard cardAdapter = new IconCard(mActivity);
    cardAdapter.cardsClickable = true;
     if (cardListView != null) {
        cardListView.setAdapter(cardAdapter);
         cardListView.setOnCardClickListener(new CardClickListener(this));
     }
     
    String str1 = getString(selrofen.jbextreme.multi.red.R.string.launcher_action);
    String str2 = getString(selrofen.jbextreme.multi.red.R.string.applyactiondetails);
    // PackageChecker.appContext is a static field, so it is assigned again before every
    // isPackageInstalled call in this method.
    PackageChecker.appContext = mActivity;
    String str3;
     if (PackageChecker.isPackageInstalled(actionLauncherPackage)) {
    	 str3 = "Installed";
    	 // PackageChecker.label is written only on the installed branch and is never reset to "Not
    	 // Installed" in this method. A missing launcher leaves the label as the last found
    	 // launcher set it. After this method the label holds "Installed" if any listed launcher
    	 // was found; otherwise it keeps its earlier value.
    	 PackageChecker.label = str3;
     }

    else
    {
    	 str3 = "Not Installed";
    }
    // Each card takes a title, a detail text and an install status: "Installed" or "Not
    // Installed".
    ImageCardData imageCardData0 = new ImageCardData(str1, str2, str3).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.action_launcher);
    imageCardData0.clickable = true;
    cardAdapter.add(imageCardData0);
    String str4 = getString(selrofen.jbextreme.multi.red.R.string.launcher_adw);
    String str5 = getString(selrofen.jbextreme.multi.red.R.string.applyadwdetails);
    PackageChecker.appContext = mActivity;
    String str6;
     if (PackageChecker.isPackageInstalled(adwPackage)) {
    	 str6 = "Installed";
    	 PackageChecker.label = str6;
     }

    else
    {
    	 str6 = "Not Installed";
    }
    ImageCardData imageCardData1 = new ImageCardData(str4, str5, str6).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.adw);
    imageCardData1.clickable = true;
    cardAdapter.add(imageCardData1);
    String str7 = getString(selrofen.jbextreme.multi.red.R.string.launcher_adwex);
    String str8 = getString(selrofen.jbextreme.multi.red.R.string.applyadwexdetails);
    PackageChecker.appContext = mActivity;
    String str9;
     if (PackageChecker.isPackageInstalled(adwFreakPackage)) {
    	 str9 = "Installed";
    	 PackageChecker.label = str9;
     }

    else
    {
    	 str9 = "Not Installed";
    }
    ImageCardData imageCardData2 = new ImageCardData(str7,str8,str9).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.adwex);
    imageCardData2.clickable = true;
    cardAdapter.add(imageCardData2);
    String str10 = getString(selrofen.jbextreme.multi.red.R.string.launcher_apex);
    String str11 = getString(selrofen.jbextreme.multi.red.R.string.applyapexdetails);
    PackageChecker.appContext = mActivity;
    String str12;
     if (PackageChecker.isPackageInstalled(apexPackage)) {
    	 str12 = "Installed";
    	 PackageChecker.label = str12;
     }

    else
    {
    	 str12 = "Not Installed";
    }
    ImageCardData imageCardData3 = new ImageCardData(str10, str11, str12).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.apex_launcher);
    imageCardData3.clickable = true;
    cardAdapter.add(imageCardData3);
    String str13 = getString(selrofen.jbextreme.multi.red.R.string.launcher_atom);
    String str14 = getString(selrofen.jbextreme.multi.red.R.string.applyatomdetails);
    PackageChecker.appContext = mActivity;
    String str15;
     if (PackageChecker.isPackageInstalled(atomPackage)) {
    	 str15 = "Installed";
    	 PackageChecker.label = str15;
     }

    else
    {
    	 str15 = "Not Installed";
    }
    ImageCardData imageCardData4 = new ImageCardData(str13, str14, str15).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.atom);
    imageCardData4.clickable = true;
    cardAdapter.add(imageCardData4);
    String str16 = getString(selrofen.jbextreme.multi.red.R.string.launcher_aviate);
    String str17 = getString(selrofen.jbextreme.multi.red.R.string.applyaviatedetails);
    PackageChecker.appContext = mActivity;
    String str18;
     if (PackageChecker.isPackageInstalled(aviatePackage)) {
    	 str18 = "Installed";
    	 PackageChecker.label = str18;
     }

    else
    {
    	 str18 = "Not Installed";
    }
    ImageCardData imageCardData5 = new ImageCardData(str16, str17, str18).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.aviate);
    imageCardData5.clickable = true;
    cardAdapter.add(imageCardData5);
    String str19 = getString(selrofen.jbextreme.multi.red.R.string.launcher_go);
    String str20 = getString(selrofen.jbextreme.multi.red.R.string.applygodetails);
    PackageChecker.appContext = mActivity;
    String str21;
     if (PackageChecker.isPackageInstalled(goPackage)) {
    	 str21 = "Installed";
    	 PackageChecker.label = str21;
     }

    else
    {
    	 str21 = "Not Installed";
    }
    ImageCardData imageCardData6 = new ImageCardData(str19, str20, str21).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.go_launcher);
    imageCardData6.clickable = true;
    cardAdapter.add(imageCardData6);
    String str22 = getString(selrofen.jbextreme.multi.red.R.string.launcher_inspire);
    String str23 = getString(selrofen.jbextreme.multi.red.R.string.applyinspiredetails);
    PackageChecker.appContext = mActivity;
    String str24;
     if (PackageChecker.isPackageInstalled(inspirePackage)) {
    	 str24 = "Installed";
    	 PackageChecker.label = str24;
     }

    else
    {
    	 str24 = "Not Installed";
    }
    ImageCardData imageCardData7 = new ImageCardData(str22, str23, str24).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.inspire);
    imageCardData7.clickable = true;
    cardAdapter.add(imageCardData7);
    String str25 = getString(selrofen.jbextreme.multi.red.R.string.launcher_kklauncher);
    String str26 = getString(selrofen.jbextreme.multi.red.R.string.applykklauncherdetails);
    PackageChecker.appContext = mActivity;
    String str27;
     if (PackageChecker.isPackageInstalled(kkPackage)) {
    	 str27 = "Installed";
    	 PackageChecker.label = str27;
     }

    else
    {
    	 str27 = "Not Installed";
    }
    ImageCardData imageCardData8 = new ImageCardData(str25, str26, str27).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.kk_launcher);
    imageCardData8.clickable = true;
    cardAdapter.add(imageCardData8);
    String str28 = getString(selrofen.jbextreme.multi.red.R.string.launcher_lucid);
    String str29 = getString(selrofen.jbextreme.multi.red.R.string.applyluciddetails);
    PackageChecker.appContext = mActivity;
    String str30;
     // Lucid counts as installed when either the free or the pro package is present. "Not
     // Installed" is reached only when both checks fail.
     if (!PackageChecker.isPackageInstalled(lucidPackage)){
    	 if(!PackageChecker.isPackageInstalled(lucidProPackage)){
    	
    	 str30 = "Not Installed";}
     
	 else{

    	
    	 str30 = "Installed";
  	 PackageChecker.label = str30;
     }
     }

    else
    {
    	 str30 = "Installed";
  	 PackageChecker.label = str30;
    }
    ImageCardData imageCardData9 = new ImageCardData(str28, str29, str30).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.lucid_launcher);
    imageCardData9.clickable = true;
    cardAdapter.add(imageCardData9);
    String str31 = getString(selrofen.jbextreme.multi.red.R.string.launcher_next);
    String str32 = getString(selrofen.jbextreme.multi.red.R.string.applynextdetails);
    PackageChecker.appContext = mActivity;
    String str33;
     if (PackageChecker.isPackageInstalled(nextPackage)) {
    	 str33 = "Installed";
    	 PackageChecker.label = str33;
     }

    else
    {
    	 str33 = "Not Installed";
    }
    ImageCardData imageCardData10 = new ImageCardData(str31, str32, str33).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.next_launcher);
    imageCardData10.clickable = true;
    cardAdapter.add(imageCardData10);
    String str34 = getString(selrofen.jbextreme.multi.red.R.string.launcher_nine);
    String str35 = getString(selrofen.jbextreme.multi.red.R.string.applyninedetails);
    PackageChecker.appContext = mActivity;
    String str36;
     if (PackageChecker.isPackageInstalled(ninePackage)) {
    	 str36 = "Installed";
    	 PackageChecker.label = str36;
     }

    else
    {
    	 str36 = "Not Installed";
    }
    ImageCardData imageCardData11 = new ImageCardData(str34, str35, str36).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.nine_launcher);
    imageCardData11.clickable = true;
    cardAdapter.add(imageCardData11);
    String str37 = getString(selrofen.jbextreme.multi.red.R.string.launcher_nova);
    String str38 = getString(selrofen.jbextreme.multi.red.R.string.applynovadetails);
    PackageChecker.appContext = mActivity;
    String str39;
     if (PackageChecker.isPackageInstalled(novaPackage)) {
    	 str39 = "Installed";
    	 PackageChecker.label = str39;
     }

    else
    {
    	 str39 = "Not Installed";
    }
    ImageCardData imageCardData12 = new ImageCardData(str37, str38, str39).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.nova_launcher);
    imageCardData12.clickable = true;
    cardAdapter.add(imageCardData12);
    String str40 = getString(selrofen.jbextreme.multi.red.R.string.launcher_smart);
    String str41 = getString(selrofen.jbextreme.multi.red.R.string.applysmartdetails);
    PackageChecker.appContext = mActivity;
    String str42;
    // Smart Launcher follows the same rule: the flower free or pro package alone is enough to show
    // "Installed".
    if (!PackageChecker.isPackageInstalled(smartFlowerFreePackage)){
   	 if(!PackageChecker.isPackageInstalled(smartFlowerProPackage)){
   	
   	 str42 = "Not Installed";}
    
	 else{

   	
   	 str42 = "Installed";
 	 PackageChecker.label = str42;
    }
    }

   else
   {
   	 str42 = "Installed";
	 PackageChecker.label = str42;
   }
    ImageCardData imageCardData13 = new ImageCardData(str40, str41, str42).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.smart_launcher);
    imageCardData13.clickable = true;
    cardAdapter.add(imageCardData13);
    String str43 = getString(selrofen.jbextreme.multi.red.R.string.launcher_solo);
    String str44 = getString(selrofen.jbextreme.multi.red.R.string.applysolodetails);
    PackageChecker.appContext = mActivity;
    String str45;
     if (PackageChecker.isPackageInstalled(soloPackage)) {
    	 str45 = "Installed";
    	 PackageChecker.label = str45;
     }

    else
    {
    	 str45 = "Not Installed";
    }
    ImageCardData imageCardData14 = new ImageCardData(str43, str44, str45).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.solo_launcher);
    imageCardData14.clickable = true;
    cardAdapter.add(imageCardData14);
    String str46 = getString(selrofen.jbextreme.multi.red.R.string.launcher_tsf);
    String str47 = getString(selrofen.jbextreme.multi.red.R.string.applytsfdetails);
    PackageChecker.appContext = mActivity;
    String str48;
     if (PackageChecker.isPackageInstalled(tsfPackage)) {
    	 str48 = "Installed";
    	 PackageChecker.label = str48;
     }

    else
    {
    	 str48 = "Not Installed";
    }
    ImageCardData imageCardData15 = new ImageCardData(str46, str47, str48).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.tsf_shell);
    imageCardData15.clickable = true;
    cardAdapter.add(imageCardData15);
    
    
    
    return rootView;
 }

    // Each apply method hands this theme to its launcher when installed,
    // otherwise shows a dialog for the missing launcher.
    static void applyActionLauncher(LauncherThemesFragment fragment) {
        // The tracking event is sent before the install check, so a tap is counted even when the
        // launcher is missing. The third value names the launcher in the event.
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "action", null).build());
        if (PackageChecker.isPackageInstalled(fragment.actionLauncherPackage, fragment.mActivity)) {
            // Action Launcher is opened through its default launch intent from the package
            // manager. The package name goes in applyIconPackExtra rather than in a
            // launcher-specific action.
            Intent launchIntent = fragment.mActivity.getPackageManager()
                    .getLaunchIntentForPackage(fragment.actionLauncherPackage);
            launchIntent.putExtra(fragment.applyIconPackExtra, fragment.mActivity.getPackageName());
            fragment.startActivity(launchIntent);
            Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyactiontoast), Toast.LENGTH_LONG).show();
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_action_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_action),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.actionLauncherPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    /**
     * No tracking event is sent here or in applyAdwExLauncher, unlike the other apply methods.
     */
    static void applyAdwLauncher(LauncherThemesFragment fragment) {
        if (PackageChecker.isPackageInstalled(fragment.adwPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.adwSetThemeAction);
            intent.putExtra(fragment.adwThemeNameExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyadwtoast), Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_adw_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_adw),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.adwPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyAdwExLauncher(LauncherThemesFragment fragment) {
        if (PackageChecker.isPackageInstalled(fragment.adwFreakPackage, fragment.mActivity)) {
            // This uses the same action and extra as applyAdwLauncher. Only the installed check
            // differs (adwFreakPackage instead of adwPackage), so both send an identical intent.
            Intent intent = new Intent(fragment.adwSetThemeAction);
            intent.putExtra(fragment.adwThemeNameExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyadwtoast), Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_adwex_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_adwex),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.adwFreakPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyApexLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "apex", null).build());
        if (PackageChecker.isPackageInstalled(fragment.apexPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.apexSetThemeAction);
            intent.putExtra(fragment.apexThemePackageExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyapextoast), Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_apex_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_apex),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.apexPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyAtomLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "atom", null).build());
        if (PackageChecker.isPackageInstalled(fragment.atomPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.atomViewThemeAction);
            intent.putExtra("packageName", fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyatomtoast), Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_atom_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_atom),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.atomPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyAviateLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "aviate", null).build());
        if (PackageChecker.isPackageInstalled(fragment.aviatePackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.aviateSetThemeAction);
            intent.putExtra(fragment.aviateThemePackageExtra, fragment.mActivity.getPackageName());
            // Only Aviate, among the started intents, gets FLAG_ACTIVITY_NEW_TASK. Its extra key
            // is the bare THEME_PACKAGE instead of a package-qualified name.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyaviatetoast), Toast.LENGTH_SHORT).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_aviate_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_aviate),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.aviatePackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyGoLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "go", null).build());
        if (PackageChecker.isPackageInstalled(fragment.goPackage, fragment.mActivity)) {
            // Go is reached by broadcast, not by starting an activity. Both extras are read under
            // the literal keys type and pkgname.
            Intent intent = new Intent(fragment.goMyThemesAction);
            intent.putExtra("type", 1);
            intent.putExtra("pkgname", fragment.mActivity.getPackageName());
            try {
                fragment.mActivity.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applygotoast), Toast.LENGTH_SHORT).show();
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_go_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_go),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.goPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyInspireLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "inspire", null).build());
        if (PackageChecker.isPackageInstalled(fragment.inspirePackage, fragment.mActivity)) {
            Intent themeIntent = new Intent(fragment.inspireSetThemeAction);
            // Both this method and applyNineLauncher use the static MainActivity.currentActivity instead
            // of the fragment, so that field must already be set when they run. The two broadcasts
            // share one action. The first carries theme_name and the second icon_pack_name, and
            // each holds that activity's package name.
            themeIntent.putExtra("theme_name", MainActivity.currentActivity.getPackageName());
            themeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.currentActivity.sendBroadcast(themeIntent);
            Intent iconPackIntent = new Intent(fragment.inspireSetThemeAction);
            iconPackIntent.putExtra("icon_pack_name", MainActivity.currentActivity.getPackageName());
            iconPackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.currentActivity.sendBroadcast(iconPackIntent);
            Intent launchIntent = new Intent();
            // After both broadcasts, the launcher's Launcher class is started by explicit
            // component. This method shows no success toast.
            launchIntent.setComponent(new ComponentName(fragment.inspirePackage,
                    "com.bam.android.inspirelauncher.Launcher"));
            try {
                MainActivity.currentActivity.startActivity(launchIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_inspire_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_inspire),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.inspirePackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyKkLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "kklauncher", null).build());
        if (PackageChecker.isPackageInstalled(fragment.kkPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.kkApplyIconThemeAction);
            // setPackage limits the intent to KK Launcher's own package, so another app handling
            // the same action cannot receive it. The name extra carries the literal text
            // theme_name.
            intent.setPackage(fragment.kkPackage);
            intent.putExtra(fragment.kkThemeNameExtra, "theme_name");
            intent.putExtra(fragment.kkThemePackageExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_kk_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_kklauncher),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.kkPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyLucidLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "lucid", null).build());
        // This mirrors the card check. The dialog appears only when neither Lucid package is
        // installed, and it is always given lucidPackage, never the pro one.
        if (!PackageChecker.isPackageInstalled(fragment.lucidPackage, fragment.mActivity)
                && !PackageChecker.isPackageInstalled(fragment.lucidProPackage, fragment.mActivity)) {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_lucid_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_lucid),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.lucidPackage)
                    .show(fragment.mFragmentManager, "launcher");
        } else {
            Intent intent = new Intent(fragment.lucidApplyThemeAction);
            intent.putExtra("icontheme", fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static void applyNextLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "next", null).build());
        if (PackageChecker.isPackageInstalled(fragment.nextPackage, fragment.mActivity)) {
            // Next is opened at its theme manager by explicit component with the MAIN action,
            // rather than by a theme action.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName(fragment.nextPackage, fragment.nextThemeManageActivity));
            try {
                fragment.startActivity(intent);
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applynexttoast), Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_next_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_next),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.nextPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyNineLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "ninelauncher", null).build());
        if (PackageChecker.isPackageInstalled(fragment.ninePackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.nineThemeAction);
            intent.putExtra("iconpkg", MainActivity.currentActivity.getPackageName());
            // Delivered as a broadcast with launch set to true. No toast follows on this path.
            intent.putExtra("launch", true);
            MainActivity.currentActivity.sendBroadcast(intent);
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_nine_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_nine),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.ninePackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyNovaLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "nova", null).build());
        if (PackageChecker.isPackageInstalled(fragment.novaPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.novaApplyIconThemeAction);
            // setPackage restricts resolution to Nova's package, so only Nova can handle this
            // action.
            intent.setPackage(fragment.novaPackage);
            intent.putExtra(fragment.novaIconThemePackageExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_nova_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_nova),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.novaPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applySmartLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "smart", null).build());
        // The dialog appears only when neither Smart package is installed, and it is always given
        // the free package name.
        if (!PackageChecker.isPackageInstalled(fragment.smartFlowerFreePackage, fragment.mActivity)
                && !PackageChecker.isPackageInstalled(fragment.smartFlowerProPackage, fragment.mActivity)) {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_smart_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_smart),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.smartFlowerFreePackage)
                    .show(fragment.mFragmentManager, "launcher");
        } else {
            try {
                // As in the other apply methods that start an activity, the success toast is inside
                // the try block. It shows only when this call did not throw
                // ActivityNotFoundException.
                fragment.startActivity(new Intent().setAction(fragment.smartSetThemeAction)
                        .putExtra("package", fragment.mActivity.getPackageName()));
                Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applysmarttoast), Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static void applySoloLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "solo", null).build());
        if (PackageChecker.isPackageInstalled(fragment.soloPackage, fragment.mActivity)) {
            // Solo is reached by broadcast. The theme name sent is this app's app_name string,
            // next to the package name.
            Intent intent = new Intent(fragment.soloApplyThemeAction);
            intent.putExtra("EXTRA_PACKAGENAME", fragment.mActivity.getPackageName());
            intent.putExtra("EXTRA_THEMENAME", fragment.getString(selrofen.jbextreme.multi.red.R.string.app_name));
            try {
                fragment.mActivity.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applysolotoast), Toast.LENGTH_LONG).show();
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_solo_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_solo),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.soloPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    static void applyTsfShell(LauncherThemesFragment fragment) {
        int i = 0;
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "tsf", null).build());
        if (PackageChecker.isPackageInstalled(fragment.tsfPackage, fragment.mActivity)) {
            Intent intent = new Intent("android.intent.action.MAIN");
            // TSF is also opened by explicit component: its ShellActivity with the MAIN action.
            intent.setComponent(new ComponentName(fragment.tsfPackage, fragment.tsfShellActivity));
            try {
                fragment.startActivity(intent);
                // Shown twice so the instructions stay on screen longer
                for (; i < 2; i++) {
                    Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applytsftoast), Toast.LENGTH_LONG).show();
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_tsf_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_tsf),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.tsfPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }
}
