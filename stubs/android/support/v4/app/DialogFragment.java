// Stand-in for support-v4 DialogFragment: a support Fragment that owns a Dialog
// made by onCreateDialog, shows it while started and removes itself when dismissed.
package android.support.v4.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class DialogFragment extends Fragment {
    /** style (0 normal, 1 no title, 2 no frame, 3 no input) and theme, as set by setStyle */
    public int a = 0;
    public int b_3 = 0;
    /** the dialog (getDialog) */
    public Dialog f;
    /** dismissed, shown by show(), view destroyed, back stack id */
    public boolean h_3;
    public boolean i;
    public boolean g;
    public int e_3 = -1;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(mActivity, b_3);
    }

    /** show(manager, tag) */
    public void a(FragmentManager manager, String tag) {
        h_3 = false;
        manager.a().a(this, tag).b();
    }

    /** dismiss() for false, dismissAllowingStateLoss() for true */
    public void a(boolean allowStateLoss) {
        if (h_3) {
            return;
        }
        h_3 = true;
        if (f != null) {
            f.dismiss();
            f = null;
        }
        g = true;
        android.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (e_3 >= 0) {
            manager.popBackStack(e_3, android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            e_3 = -1;
        } else {
            android.app.FragmentTransaction ft = manager.beginTransaction().remove(this);
            if (allowStateLoss) {
                ft.commitAllowingStateLoss();
            } else {
                ft.commit();
            }
        }
        FragmentManager.runPending(manager);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The dialog exists before the content view is made (MuzeiPickerDialog styles its window there).
        f = onCreateDialog(savedInstanceState);
        if (a != 0) {
            f.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) {
            f.setContentView(view);
        }
        f.setOwnerActivity(getActivity());
        f.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // closed by the user (Back, a button of an AlertDialog): drop the fragment too
                if (!g) {
                    a(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (f != null) {
            g = false;
            f.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (f != null) {
            f.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (f != null) {
            g = true;
            f.dismiss();
            f = null;
        }
    }
}
