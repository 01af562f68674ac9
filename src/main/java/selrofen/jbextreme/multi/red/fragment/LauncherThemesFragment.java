/*
 * Builds a list of launcher cards, one for each supported launcher app, and holds the static
 * routines that pass this app's package name to the launcher the user picks. onCreateView inflates
 * the layout and attaches an IconCard adapter and a CardClickListener built with this fragment. It
 * then adds sixteen ImageCardData entries, and each entry's status text says whether
 * PackageChecker found that launcher's package. The static apply methods take the fragment as an
 * argument and read its constant strings, mActivity and mFragmentManager. Each one checks the
 * package when it is called, then either sends an intent or broadcast to the launcher or shows a
 * LauncherNotFoundDialog. onStart and most apply methods also send events to the tracker from
 * ThemeApp.
 */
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
 * The String fields are final instance constants rather than static ones, so the static apply
 * methods reach them through their fragment parameter, for example fragment.novaPackage.
 */
public final class LauncherThemesFragment
  extends Fragment
{
    /**
     * Package names serve two purposes: the installed checks that set each card's status, and the
     * package handed to LauncherNotFoundDialog. Lucid and Smart each have two packages, and a
     * launcher counts as installed when either of its two is present.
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
     * Most of these strings are intent actions, used either with new Intent(action) or with
     * setAction. nextThemeManageActivity and tsfShellActivity are activity class names instead.
     * They are paired with their package in a ComponentName under the MAIN action.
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
     * These are extra keys. Every key here receives this app's package name as its value, except
     * kkThemeNameExtra, which receives the literal text "theme_name". Atom, Go, Inspire, Lucid,
     * Nine, Smart and Solo use literal key strings written inline in their apply methods instead.
     */
    public final String applyIconPackExtra = "apply_icon_pack";
    public final String apexThemePackageExtra = "com.anddoes.launcher.THEME_PACKAGE_NAME";
    public final String kkThemePackageExtra = "com.kk.launcher.theme.EXTRA_PKG";
    public final String kkThemeNameExtra = "com.kk.launcher.theme.EXTRA_NAME";
    public final String adwThemeNameExtra = "org.adw.launcher.theme.NAME";
    public final String aviateThemePackageExtra = "THEME_PACKAGE";
    public final String novaIconThemePackageExtra ="com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE";

    /**
     * onStart runs each time the fragment becomes started, not only on first creation. Returning
     * to this screen therefore sends another screen view.
     */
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





	/**
	 * Builds the card list in one pass and returns the inflated root. Each card's status text is
	 * computed once here. The adapter is a local variable, so nothing in this class updates a
	 * card's status after the view is built.
	 */
	@Override
	public View onCreateView( LayoutInflater inflater,  ViewGroup container, android.os.Bundle savedInstanceState)
 {
    // attachToRoot is false because the fragment framework adds the returned view to container
    // itself. Attaching it here as well would add it twice.
    View rootView = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_launcher_card_list, container, false);
    // The cast is guarded for a null root. findViewById can still return null if the layout lacks
    // the cardsList id, which is why the adapter wiring below checks for null.
    CardListView cardListView = rootView != null ? (CardListView)rootView.findViewById(selrofen.jbextreme.multi.red.R.id.cardsList) : null;








    // One adapter holds every card. cardsClickable is set to true here, and each card's own
    // clickable flag is also set true as the card is added.
    IconCard cardAdapter = new IconCard(mActivity);
    cardAdapter.cardsClickable = true;
     // If the list view is missing, the cards are still built and added to the adapter, but no
     // view displays them and no click listener is registered.
     if (cardListView != null) {
        cardListView.setAdapter(cardAdapter);
         // The listener receives this fragment. The static apply methods need a fragment argument
         // to reach its strings, activity and fragment manager.
         cardListView.setOnCardClickListener(new CardClickListener(this));
     }
     
    // Each launcher block follows the same steps: read the name and details strings, set the
    // status from an installed check, build the card with its drawable, mark it clickable, and
    // append it.
    String actionName = getString(selrofen.jbextreme.multi.red.R.string.launcher_action);
    String actionDetails = getString(selrofen.jbextreme.multi.red.R.string.applyactiondetails);
    // appContext is reassigned before every one-argument isPackageInstalled call in this method.
    // The apply methods below use the two-argument form instead and pass fragment.mActivity
    // directly.
    PackageChecker.appContext = mActivity;
    String actionStatus;
     // The status is a fixed English string, not a resource. PackageChecker.label is written only
     // in the installed branch, so this method only ever stores "Installed" there.
     if (PackageChecker.isPackageInstalled(actionLauncherPackage)) {
    	 actionStatus = "Installed";
    	 PackageChecker.label = actionStatus;
     }

    else
    {
    	 actionStatus = "Not Installed";
    }
    // setIcon returns the card data itself, which is why the constructor call and setIcon can be
    // chained into one assignment.
    ImageCardData actionCardData = new ImageCardData(actionName, actionDetails, actionStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.action_launcher);
    actionCardData.clickable = true;
    // Cards appear in the order they are added here. Action is first and TSF is last, giving
    // sixteen cards in total.
    cardAdapter.add(actionCardData);
    String adwName = getString(selrofen.jbextreme.multi.red.R.string.launcher_adw);
    String adwDetails = getString(selrofen.jbextreme.multi.red.R.string.applyadwdetails);
    PackageChecker.appContext = mActivity;
    String adwStatus;
     if (PackageChecker.isPackageInstalled(adwPackage)) {
    	 adwStatus = "Installed";
    	 PackageChecker.label = adwStatus;
     }

    else
    {
    	 adwStatus = "Not Installed";
    }
    ImageCardData adwCardData = new ImageCardData(adwName, adwDetails, adwStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.adw);
    adwCardData.clickable = true;
    cardAdapter.add(adwCardData);
    // The adwex card checks adwFreakPackage, which is a different package from the plain ADW card
    // above.
    String adwexName = getString(selrofen.jbextreme.multi.red.R.string.launcher_adwex);
    String adwexDetails = getString(selrofen.jbextreme.multi.red.R.string.applyadwexdetails);
    PackageChecker.appContext = mActivity;
    String adwexStatus;
     if (PackageChecker.isPackageInstalled(adwFreakPackage)) {
    	 adwexStatus = "Installed";
    	 PackageChecker.label = adwexStatus;
     }

    else
    {
    	 adwexStatus = "Not Installed";
    }
    ImageCardData adwexCardData = new ImageCardData(adwexName,adwexDetails,adwexStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.adwex);
    adwexCardData.clickable = true;
    cardAdapter.add(adwexCardData);
    String apexName = getString(selrofen.jbextreme.multi.red.R.string.launcher_apex);
    String apexDetails = getString(selrofen.jbextreme.multi.red.R.string.applyapexdetails);
    PackageChecker.appContext = mActivity;
    String apexStatus;
     if (PackageChecker.isPackageInstalled(apexPackage)) {
    	 apexStatus = "Installed";
    	 PackageChecker.label = apexStatus;
     }

    else
    {
    	 apexStatus = "Not Installed";
    }
    ImageCardData apexCardData = new ImageCardData(apexName, apexDetails, apexStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.apex_launcher);
    apexCardData.clickable = true;
    cardAdapter.add(apexCardData);
    String atomName = getString(selrofen.jbextreme.multi.red.R.string.launcher_atom);
    String atomDetails = getString(selrofen.jbextreme.multi.red.R.string.applyatomdetails);
    PackageChecker.appContext = mActivity;
    String atomStatus;
     if (PackageChecker.isPackageInstalled(atomPackage)) {
    	 atomStatus = "Installed";
    	 PackageChecker.label = atomStatus;
     }

    else
    {
    	 atomStatus = "Not Installed";
    }
    ImageCardData atomCardData = new ImageCardData(atomName, atomDetails, atomStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.atom);
    atomCardData.clickable = true;
    cardAdapter.add(atomCardData);
    String aviateName = getString(selrofen.jbextreme.multi.red.R.string.launcher_aviate);
    String aviateDetails = getString(selrofen.jbextreme.multi.red.R.string.applyaviatedetails);
    PackageChecker.appContext = mActivity;
    String aviateStatus;
     if (PackageChecker.isPackageInstalled(aviatePackage)) {
    	 aviateStatus = "Installed";
    	 PackageChecker.label = aviateStatus;
     }

    else
    {
    	 aviateStatus = "Not Installed";
    }
    ImageCardData aviateCardData = new ImageCardData(aviateName, aviateDetails, aviateStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.aviate);
    aviateCardData.clickable = true;
    cardAdapter.add(aviateCardData);
    // The Go card checks only goPackage. Its apply method sends a broadcast rather than starting
    // an activity.
    String goName = getString(selrofen.jbextreme.multi.red.R.string.launcher_go);
    String goDetails = getString(selrofen.jbextreme.multi.red.R.string.applygodetails);
    PackageChecker.appContext = mActivity;
    String goStatus;
     if (PackageChecker.isPackageInstalled(goPackage)) {
    	 goStatus = "Installed";
    	 PackageChecker.label = goStatus;
     }

    else
    {
    	 goStatus = "Not Installed";
    }
    ImageCardData goCardData = new ImageCardData(goName, goDetails, goStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.go_launcher);
    goCardData.clickable = true;
    cardAdapter.add(goCardData);
    String inspireName = getString(selrofen.jbextreme.multi.red.R.string.launcher_inspire);
    String inspireDetails = getString(selrofen.jbextreme.multi.red.R.string.applyinspiredetails);
    PackageChecker.appContext = mActivity;
    String inspireStatus;
     if (PackageChecker.isPackageInstalled(inspirePackage)) {
    	 inspireStatus = "Installed";
    	 PackageChecker.label = inspireStatus;
     }

    else
    {
    	 inspireStatus = "Not Installed";
    }
    ImageCardData inspireCardData = new ImageCardData(inspireName, inspireDetails, inspireStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.inspire);
    inspireCardData.clickable = true;
    cardAdapter.add(inspireCardData);
    String kklauncherName = getString(selrofen.jbextreme.multi.red.R.string.launcher_kklauncher);
    String kklauncherDetails = getString(selrofen.jbextreme.multi.red.R.string.applykklauncherdetails);
    PackageChecker.appContext = mActivity;
    String kklauncherStatus;
     if (PackageChecker.isPackageInstalled(kkPackage)) {
    	 kklauncherStatus = "Installed";
    	 PackageChecker.label = kklauncherStatus;
     }

    else
    {
    	 kklauncherStatus = "Not Installed";
    }
    ImageCardData kklauncherCardData = new ImageCardData(kklauncherName, kklauncherDetails, kklauncherStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.kk_launcher);
    kklauncherCardData.clickable = true;
    cardAdapter.add(kklauncherCardData);
    String lucidName = getString(selrofen.jbextreme.multi.red.R.string.launcher_lucid);
    String lucidDetails = getString(selrofen.jbextreme.multi.red.R.string.applyluciddetails);
    PackageChecker.appContext = mActivity;
    String lucidStatus;
     // The two checks are nested. If the free package is present, the card shows "Installed"
     // without checking the pro package. If only the pro package is present, it also shows
     // "Installed". Only when both are absent does it show "Not Installed".
     if (!PackageChecker.isPackageInstalled(lucidPackage)){
    	 if(!PackageChecker.isPackageInstalled(lucidProPackage)){
    	
    	 lucidStatus = "Not Installed";}
     
	 else{

    	
    	 lucidStatus = "Installed";
  	 PackageChecker.label = lucidStatus;
     }
     }

    else
    {
    	 lucidStatus = "Installed";
  	 PackageChecker.label = lucidStatus;
    }
    ImageCardData lucidCardData = new ImageCardData(lucidName, lucidDetails, lucidStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.lucid_launcher);
    lucidCardData.clickable = true;
    cardAdapter.add(lucidCardData);
    String nextName = getString(selrofen.jbextreme.multi.red.R.string.launcher_next);
    String nextDetails = getString(selrofen.jbextreme.multi.red.R.string.applynextdetails);
    PackageChecker.appContext = mActivity;
    String nextStatus;
     if (PackageChecker.isPackageInstalled(nextPackage)) {
    	 nextStatus = "Installed";
    	 PackageChecker.label = nextStatus;
     }

    else
    {
    	 nextStatus = "Not Installed";
    }
    ImageCardData nextCardData = new ImageCardData(nextName, nextDetails, nextStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.next_launcher);
    nextCardData.clickable = true;
    cardAdapter.add(nextCardData);
    String nineName = getString(selrofen.jbextreme.multi.red.R.string.launcher_nine);
    String nineDetails = getString(selrofen.jbextreme.multi.red.R.string.applyninedetails);
    PackageChecker.appContext = mActivity;
    String nineStatus;
     if (PackageChecker.isPackageInstalled(ninePackage)) {
    	 nineStatus = "Installed";
    	 PackageChecker.label = nineStatus;
     }

    else
    {
    	 nineStatus = "Not Installed";
    }
    ImageCardData nineCardData = new ImageCardData(nineName, nineDetails, nineStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.nine_launcher);
    nineCardData.clickable = true;
    cardAdapter.add(nineCardData);
    String novaName = getString(selrofen.jbextreme.multi.red.R.string.launcher_nova);
    String novaDetails = getString(selrofen.jbextreme.multi.red.R.string.applynovadetails);
    PackageChecker.appContext = mActivity;
    String novaStatus;
     if (PackageChecker.isPackageInstalled(novaPackage)) {
    	 novaStatus = "Installed";
    	 PackageChecker.label = novaStatus;
     }

    else
    {
    	 novaStatus = "Not Installed";
    }
    ImageCardData novaCardData = new ImageCardData(novaName, novaDetails, novaStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.nova_launcher);
    novaCardData.clickable = true;
    cardAdapter.add(novaCardData);
    String smartName = getString(selrofen.jbextreme.multi.red.R.string.launcher_smart);
    String smartDetails = getString(selrofen.jbextreme.multi.red.R.string.applysmartdetails);
    PackageChecker.appContext = mActivity;
    String smartStatus;
    // Same two-package rule as Lucid. The free flower package is checked first, and the pro
    // package is checked only when the free one is missing.
    if (!PackageChecker.isPackageInstalled(smartFlowerFreePackage)){
   	 if(!PackageChecker.isPackageInstalled(smartFlowerProPackage)){
   	
   	 smartStatus = "Not Installed";}
    
	 else{

   	
   	 smartStatus = "Installed";
 	 PackageChecker.label = smartStatus;
    }
    }

   else
   {
   	 smartStatus = "Installed";
	 PackageChecker.label = smartStatus;
   }
    ImageCardData smartCardData = new ImageCardData(smartName, smartDetails, smartStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.smart_launcher);
    smartCardData.clickable = true;
    cardAdapter.add(smartCardData);
    String soloName = getString(selrofen.jbextreme.multi.red.R.string.launcher_solo);
    String soloDetails = getString(selrofen.jbextreme.multi.red.R.string.applysolodetails);
    PackageChecker.appContext = mActivity;
    String soloStatus;
     if (PackageChecker.isPackageInstalled(soloPackage)) {
    	 soloStatus = "Installed";
    	 PackageChecker.label = soloStatus;
     }

    else
    {
    	 soloStatus = "Not Installed";
    }
    ImageCardData soloCardData = new ImageCardData(soloName, soloDetails, soloStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.solo_launcher);
    soloCardData.clickable = true;
    cardAdapter.add(soloCardData);
    String tsfName = getString(selrofen.jbextreme.multi.red.R.string.launcher_tsf);
    String tsfDetails = getString(selrofen.jbextreme.multi.red.R.string.applytsfdetails);
    PackageChecker.appContext = mActivity;
    String tsfStatus;
     if (PackageChecker.isPackageInstalled(tsfPackage)) {
    	 tsfStatus = "Installed";
    	 PackageChecker.label = tsfStatus;
     }

    else
    {
    	 tsfStatus = "Not Installed";
    }
    ImageCardData tsfCardData = new ImageCardData(tsfName, tsfDetails, tsfStatus).setIcon(mActivity, selrofen.jbextreme.multi.red.R.drawable.tsf_shell);
    tsfCardData.clickable = true;
    cardAdapter.add(tsfCardData);
    
    
    
    // The root is returned even when the card list view was not found, so the screen still shows
    // the inflated layout.
    return rootView;
 }

    // Each apply method hands this theme to its launcher when installed,
    // otherwise shows a dialog for the missing launcher.
    static void applyActionLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "action", null).build());
        if (PackageChecker.isPackageInstalled(fragment.actionLauncherPackage, fragment.mActivity)) {
            Intent launchIntent = fragment.mActivity.getPackageManager()
                    .getLaunchIntentForPackage(fragment.actionLauncherPackage);
            // The launch intent carries this app's package name under applyIconPackExtra. This is
            // how this path passes the theme to the launcher.
            launchIntent.putExtra(fragment.applyIconPackExtra, fragment.mActivity.getPackageName());
            fragment.startActivity(launchIntent);
            Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applyactiontoast), Toast.LENGTH_LONG).show();
        } else {
            // All the not-found dialogs take the same four arguments: a small icon, the launcher's
            // display name, the shared launcher_notfound text, and the package to offer. Every one
            // is shown with the tag "launcher".
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_action_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_action),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.actionLauncherPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    /**
     * Unlike the other apply methods, the two ADW variants send no tracker event. The intent is
     * implicit and not restricted to adwPackage, so any activity that handles adwSetThemeAction
     * can receive it.
     */
    static void applyAdwLauncher(LauncherThemesFragment fragment) {
        if (PackageChecker.isPackageInstalled(fragment.adwPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.adwSetThemeAction);
            intent.putExtra(fragment.adwThemeNameExtra, fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
                // The short success toast is reached only if startActivity returns without
                // throwing ActivityNotFoundException. If it throws, the catch shows the fixed text
                // instead.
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

    /**
     * This method builds exactly the same intent and toast as applyAdwLauncher. The only
     * differences are the installed check against adwFreakPackage and the dialog's icon, name and
     * package.
     */
    static void applyAdwExLauncher(LauncherThemesFragment fragment) {
        if (PackageChecker.isPackageInstalled(fragment.adwFreakPackage, fragment.mActivity)) {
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

    /**
     * Apex receives the package name under apexThemePackageExtra through an implicit intent on
     * apexSetThemeAction. The success toast is again inside the try block.
     */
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

    /**
     * Atom uses atomViewThemeAction with the inline key "packageName", rather than one of the
     * extra-key fields declared above.
     */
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

    /**
     * Aviate is the only activity-starting apply method that adds FLAG_ACTIVITY_NEW_TASK to its
     * intent.
     */
    static void applyAviateLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "aviate", null).build());
        if (PackageChecker.isPackageInstalled(fragment.aviatePackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.aviateSetThemeAction);
            intent.putExtra(fragment.aviateThemePackageExtra, fragment.mActivity.getPackageName());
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

    /**
     * Go receives a broadcast rather than an activity start. The extras are an int "type" of 1 and
     * the package name under "pkgname".
     */
    static void applyGoLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "go", null).build());
        if (PackageChecker.isPackageInstalled(fragment.goPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.goMyThemesAction);
            intent.putExtra("type", 1);
            intent.putExtra("pkgname", fragment.mActivity.getPackageName());
            try {
                fragment.mActivity.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // This confirmation toast comes after the try block. It is therefore shown once the
            // broadcast call has finished, whether or not the catch ran.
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
            // After the two broadcasts, an explicit ComponentName opens the launcher's own
            // activity. On success this method shows no toast; only the catch path shows one.
            Intent launchIntent = new Intent();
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

    /**
     * setPackage limits the intent to kkPackage, so only that app can resolve
     * kkApplyIconThemeAction. No success toast follows the start.
     */
    static void applyKkLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "kklauncher", null).build());
        if (PackageChecker.isPackageInstalled(fragment.kkPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.kkApplyIconThemeAction);
            intent.setPackage(fragment.kkPackage);
            // The value stored under kkThemeNameExtra is the literal text "theme_name", not the
            // name of any resource.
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

    /**
     * The test is inverted compared with the other methods. The dialog appears only when neither
     * Lucid package is installed, and it always offers lucidPackage even if the user would prefer
     * the pro package.
     */
    static void applyLucidLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "lucid", null).build());
        if (!PackageChecker.isPackageInstalled(fragment.lucidPackage, fragment.mActivity)
                && !PackageChecker.isPackageInstalled(fragment.lucidProPackage, fragment.mActivity)) {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_lucid_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_lucid),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.lucidPackage)
                    .show(fragment.mFragmentManager, "launcher");
        } else {
            // The implicit intent is not tied to either Lucid package, so whichever installed
            // package handles lucidApplyThemeAction receives the "icontheme" extra.
            Intent intent = new Intent(fragment.lucidApplyThemeAction);
            intent.putExtra("icontheme", fragment.mActivity.getPackageName());
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Next is opened at its theme manager activity through the MAIN action and an explicit
     * component. No package name is passed, and the long toast follows a successful start.
     */
    static void applyNextLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "next", null).build());
        if (PackageChecker.isPackageInstalled(fragment.nextPackage, fragment.mActivity)) {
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

    /**
     * Nine receives a broadcast with the package under "iconpkg" and a boolean "launch" set to
     * true. There is no try block and no toast on this path.
     */
    static void applyNineLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "ninelauncher", null).build());
        if (PackageChecker.isPackageInstalled(fragment.ninePackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.nineThemeAction);
            intent.putExtra("iconpkg", MainActivity.currentActivity.getPackageName());
            intent.putExtra("launch", true);
            MainActivity.currentActivity.sendBroadcast(intent);
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_nine_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_nine),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.ninePackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    /**
     * Nova's intent is restricted to novaPackage with setPackage, and it carries the package under
     * novaIconThemePackageExtra. Like KK, it shows no success toast.
     */
    static void applyNovaLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "nova", null).build());
        if (PackageChecker.isPackageInstalled(fragment.novaPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.novaApplyIconThemeAction);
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

    /**
     * Smart follows the same rule as Lucid: the dialog appears only when both flower packages are
     * missing, and it offers smartFlowerFreePackage.
     */
    static void applySmartLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "smart", null).build());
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

    /**
     * Solo receives a broadcast with two extras: this app's package name, and the display name
     * taken from the app_name string resource.
     */
    static void applySoloLauncher(LauncherThemesFragment fragment) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "solo", null).build());
        if (PackageChecker.isPackageInstalled(fragment.soloPackage, fragment.mActivity)) {
            Intent intent = new Intent(fragment.soloApplyThemeAction);
            intent.putExtra("EXTRA_PACKAGENAME", fragment.mActivity.getPackageName());
            intent.putExtra("EXTRA_THEMENAME", fragment.getString(selrofen.jbextreme.multi.red.R.string.app_name));
            try {
                fragment.mActivity.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.mActivity, "Cannot Find Play Store to open", Toast.LENGTH_SHORT).show();
            }
            // This long toast comes after the try block, so it appears once the broadcast call has
            // finished, whatever the result.
            Toast.makeText(fragment.mActivity, fragment.getString(selrofen.jbextreme.multi.red.R.string.applysolotoast), Toast.LENGTH_LONG).show();
        } else {
            new LauncherNotFoundDialog(selrofen.jbextreme.multi.red.R.drawable.app_icon_solo_small, fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_solo),
                    fragment.getString(selrofen.jbextreme.multi.red.R.string.launcher_notfound), fragment.soloPackage)
                    .show(fragment.mFragmentManager, "launcher");
        }
    }

    /**
     * TSF is started at tsfShellActivity through the MAIN action, the same pattern used for Next,
     * but with a repeated toast.
     */
    static void applyTsfShell(LauncherThemesFragment fragment) {
        // The counter is declared at the top of the method and used only by the toast loop below,
        // where it runs from 0 to 1.
        int i = 0;
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "apply_theme", "tsf", null).build());
        if (PackageChecker.isPackageInstalled(fragment.tsfPackage, fragment.mActivity)) {
            Intent intent = new Intent("android.intent.action.MAIN");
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
