/*
 * Shows every launchable app as a swipeable card and keeps a parallel items list of IconEntry
 * objects; the card listeners flip each entry's selected flag, and the card id is the entry's
 * index. On attach the host activity is taken as a TextSink. When the activity is created the app
 * list is fetched, cards and entries are built in step, and the list view gets an alpha-in
 * animation adapter wrapped around the card adapter. The send menu item starts a
 * SendIconRequestTask. Static helpers build the request paths under external storage, delete a
 * directory tree and zip a folder.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.util.IconEntry;
import selrofen.jbextreme.multi.red.util.LaunchableAppLister;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import it.gmariotti.cardslib.library.view.CardListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public final class IconRequestFragment extends Fragment {
    /**
     * Resolved when the class loads, so external storage and ThemeApp's context must be available
     * by then.
     */
    private static final String externalRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Same path as iconRequestDirPath with "/files" added; both are built from the same three
     * string resources, so a change to one resource moves both.
     */
    static final String iconFilesPath = externalRootDir + "/" + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.main_external_storage_folder) + "/"
            + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.theme_external_storage_folder)
            + "/"
            + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.iconrequest_external_storage_folder)
            + "/" + "files";
    public static final String iconRequestDirPath = externalRootDir + "/" + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.main_external_storage_folder) + "/"
            + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.theme_external_storage_folder)
            + "/"
            + ThemeApp.getAppContext().getResources().getString(selrofen.jbextreme.multi.red.R.string.iconrequest_external_storage_folder);
    /**
     * This spinner belongs to the activity's layout, not to this fragment's view.
     */
    public ProgressBar progressBar;
    it.gmariotti.cardslib.library.internal.CardArrayAdapter cardAdapter;
    CardListView cardListView;
    ActionMode actionMode;
    IconEntry lastEntry;
    TextSink host;
    /**
     * One IconEntry per card, in card order; index i must stay aligned with the card whose id is
     * String.valueOf(i).
     */
    ArrayList items = new ArrayList();
    ArrayList fetchedEntries = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Retaining the instance keeps these fields when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_icon_request_list, container, false);
        // The spinner is shown while the list is built and hidden at the end of onActivityCreated.
        if (result != null) {
            progressBar = (ProgressBar) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.base_progressSpinner);
            progressBar.setVisibility(View.VISIBLE);
        }
        return result;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Replaces any earlier fetch; items, by contrast, is appended to.
        fetchedEntries = LaunchableAppLister.getApps();

        ArrayList cards = new ArrayList();
        for (int i = 0; i < fetchedEntries.size(); i++) {
            IconRequestCard card = new IconRequestCard(this, mActivity);
            card.title = ((IconEntry) fetchedEntries.get(i)).name;
            card.packageName = ((IconEntry) fetchedEntries.get(i)).packageName;
            card.className = ((IconEntry) fetchedEntries.get(i)).className;
            // Every app starts out selected because each copy is built with true, and items grows
            // exactly in step with cards.
            lastEntry = new IconEntry(((IconEntry) fetchedEntries.get(i)).name, ((IconEntry) fetchedEntries.get(i)).packageName,
                    ((IconEntry) fetchedEntries.get(i)).className, ((IconEntry) fetchedEntries.get(i)).icon, true);
            items.add(lastEntry);

            // The card id is the entry's index in items
            card.setId(String.valueOf(i));
            // Runs setup again now that the id is set.
            card.setupCard();
            cards.add(card);
        }

        cardAdapter = new it.gmariotti.cardslib.library.internal.CardArrayAdapter(mActivity, cards);
        // Undo lets a swiped card come back, which fires SelectListener and sets the entry's
        // selected flag again.
        cardAdapter.setEnableUndo(true);

        cardListView = (CardListView) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.icon_request_card_listview);
        AnimationAdapter animCardAdapter = new AlphaInAnimationAdapter(cardAdapter);
        animCardAdapter.setAbsListView(cardListView);
        // The card list view is given both the animation wrapper and the card adapter it wraps.
        cardListView.setExternalAdapter(animCardAdapter, cardAdapter);

        // Relies on onCreateView having found the spinner first.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TextSink, or this cast throws ClassCastException.
        host = (TextSink) activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Ends any open action mode before the fragment leaves its activity.
        if (actionMode != null) {
            actionMode.finish();
        }
        host = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The icon_request menu is inflated each time the menu is prepared.
        MenuInflater inflater = this.mActivity.getMenuInflater();
        inflater.inflate(selrofen.jbextreme.multi.red.R.menu.icon_request, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case selrofen.jbextreme.multi.red.R.id.menu_send:
            // Each press builds a new SendIconRequestTask.
            new SendIconRequestTask(this).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes depth-first, so each directory is already empty when delete is called on it. For a
     * folder a holding file b and subfolder c with file d, the order is d, c, b, a. The return
     * value reports only whether the top-level delete succeeded.
     */
    public static boolean deleteRecursively(File sourceLocation) {
        if (sourceLocation.exists()) {
            File[] list = sourceLocation.listFiles();

            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    deleteRecursively(list[i]);
                } else {
                    list[i].delete();
                }
            }
        }
        return sourceLocation.delete();
    }

    /**
     * Runs only when the source folder can be read and written. Entry names are relative and start
     * with the folder's own name: for source /x/req holding a.png, the entry is req/a.png. Returns
     * true only when writing and closing both finish without an IOException.
     */
    public static boolean zipFolder(String srcFolder, String destZipFile) {
        boolean successBool = false;
        File sourceFolder = new File(srcFolder);

        if (sourceFolder.canRead() && sourceFolder.canWrite()) {
            try {
                ZipOutputStream zipOut;
                // Output is buffered in 2048-byte blocks.
                zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destZipFile), 2048));
                try {
                    addToZip(srcFolder, zipOut, "");
                } finally {
                    // Closing in finally releases the output file even if adding the entries
                    // throws.
                    zipOut.close();
                }
                successBool = true;

            } catch (FileNotFoundException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            } catch (IOException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
        return successBool;
    }

    /**
     * For a file, writes one entry named zipFolder plus the file name. For a directory, recurses
     * into each child and adds the directory's name to the prefix. An empty directory adds no
     * entry.
     */
    private static void addToZip(String srcFolder, ZipOutputStream destZipOutput, String zipFolder) throws IOException {
        FileInputStream fileInputStream = null;

        File folder = new File(srcFolder);
        if (folder.exists()) {
            byte[] buffer = new byte[1024];
            int length;
            // Null for a plain file, so it is read only in the directory branch.
            String[] content = folder.list();

            if (folder.isFile()) {
                fileInputStream = new FileInputStream(folder.getAbsolutePath());

                try {
                    // The zipFolder prefix carries every parent folder name, each ending in a
                    // slash.
                    destZipOutput.putNextEntry(new ZipEntry(zipFolder + folder.getName()));

                    // Copies through a 1024-byte buffer until read returns -1 at end of file.
                    while ((length = fileInputStream.read(buffer)) > 0) {
                        destZipOutput.write(buffer, 0, length);
                    }
                    destZipOutput.closeEntry();
                    fileInputStream.close();
                } catch (ZipException zipException) {
                    com.crashlytics.android.Crashlytics.logException(zipException);
                } finally {
                    if (destZipOutput != null) {
                        destZipOutput.closeEntry();
                    }
                    fileInputStream.close();
                }

            } else if (content.length > 0) {
                for (int i = 0; i < content.length; i++) {
                    String fileName = content[i];
                    addToZip(srcFolder + "/" + fileName, destZipOutput, zipFolder + folder.getName() + "/");
                }
            }
        }
    }
}
