package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.i;

/**
 * Maps card indexes 0–15 to the owner's accessor of the same number. Any other index does nothing.
 */
final class CardClickListener implements i {
	
	final LauncherThemesFragment owner;

	CardClickListener(LauncherThemesFragment th) {
		owner = th;
	}
	
	@Override
	public final void a(final int index) {
		 // The checks are separate ifs on distinct values, so at most one accessor runs per call.
		 if (index == 0) {
             LauncherThemesFragment.access$000(owner);
	        }
		 if (index == 1) {
			 LauncherThemesFragment.access$100(owner);
	        }
		 if (index == 2) {
			 LauncherThemesFragment.access$200(owner);
	        }
		 
		 if (index == 3) {
			 LauncherThemesFragment.access$300(owner);
	        }
		 if (index == 4) {
			 LauncherThemesFragment.access$400(owner);
	        }
		 if (index == 5) {
			 LauncherThemesFragment.access$500(owner);
	        }
		 if (index == 6) {
			 LauncherThemesFragment.access$600(owner);
	        }
		 if (index == 7) {
			 LauncherThemesFragment.access$700(owner);
	        }
		 if (index == 8) {
			 LauncherThemesFragment.access$800(owner);
	        }
		 if (index == 9) {
			 LauncherThemesFragment.access$900(owner);
	        }
		 
		 if (index == 10) {
			 LauncherThemesFragment.access$1000(owner);
	        }
		 
		 if (index == 11) {
			 LauncherThemesFragment.access$1100(owner);
	        }
		 
		 if (index == 12) {
			 LauncherThemesFragment.access$1200(owner);
	        }
		 if (index == 13) {
			 LauncherThemesFragment.access$1300(owner);
	        }
		 if (index == 14) {
			 LauncherThemesFragment.access$1400(owner);
	        }
		 if (index == 15) {
			 LauncherThemesFragment.access$1500(owner);
	        }
	}
}
