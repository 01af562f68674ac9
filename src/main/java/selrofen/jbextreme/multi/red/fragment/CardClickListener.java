package selrofen.jbextreme.multi.red.fragment;

import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.OnCardClickListener;

/**
 * Maps card indexes 0–15 to the owner's apply method for the card at that index. Any other index does nothing.
 */
final class CardClickListener implements OnCardClickListener {
	
	final LauncherThemesFragment owner;

	CardClickListener(LauncherThemesFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public final void onCardClick(final int index) {
		 // The checks are separate ifs on distinct values, so at most one apply method runs per call.
		 if (index == 0) {
             LauncherThemesFragment.applyActionLauncher(owner);
	        }
		 if (index == 1) {
			 LauncherThemesFragment.applyAdwLauncher(owner);
	        }
		 if (index == 2) {
			 LauncherThemesFragment.applyAdwExLauncher(owner);
	        }
		 
		 if (index == 3) {
			 LauncherThemesFragment.applyApexLauncher(owner);
	        }
		 if (index == 4) {
			 LauncherThemesFragment.applyAtomLauncher(owner);
	        }
		 if (index == 5) {
			 LauncherThemesFragment.applyAviateLauncher(owner);
	        }
		 if (index == 6) {
			 LauncherThemesFragment.applyGoLauncher(owner);
	        }
		 if (index == 7) {
			 LauncherThemesFragment.applyInspireLauncher(owner);
	        }
		 if (index == 8) {
			 LauncherThemesFragment.applyKkLauncher(owner);
	        }
		 if (index == 9) {
			 LauncherThemesFragment.applyLucidLauncher(owner);
	        }
		 
		 if (index == 10) {
			 LauncherThemesFragment.applyNextLauncher(owner);
	        }
		 
		 if (index == 11) {
			 LauncherThemesFragment.applyNineLauncher(owner);
	        }
		 
		 if (index == 12) {
			 LauncherThemesFragment.applyNovaLauncher(owner);
	        }
		 if (index == 13) {
			 LauncherThemesFragment.applySmartLauncher(owner);
	        }
		 if (index == 14) {
			 LauncherThemesFragment.applySoloLauncher(owner);
	        }
		 if (index == 15) {
			 LauncherThemesFragment.applyTsfShell(owner);
	        }
	}
}
