package selrofen.jbextreme.multi.red.util.settings;

/**
 * These flags are held only in memory and reset when the process restarts: thirdFlag starts true
 * and the other three false.
 */
public final class FlagSettings {
	public static boolean firstFlag;
	public static boolean fourthFlag;
	public static boolean secondFlag = false;
	public static boolean thirdFlag = true;

	public static boolean getFourthFlag() {
		return fourthFlag;
	}

	public static void setFourthFlag(boolean fourthFlag) {
		FlagSettings.fourthFlag = fourthFlag;
		new StringBuilder().append(FlagSettings.fourthFlag);
	}

	public static boolean getFirstFlag() {
		return firstFlag;
	}

	public static void setFirstFlag(boolean firstFlag) {
		FlagSettings.firstFlag = firstFlag;
		new StringBuilder().append(FlagSettings.firstFlag);
	}

	public static boolean getSecondFlag() {
		return secondFlag;
	}

	public static void setSecondFlag(boolean secondFlag) {
		FlagSettings.secondFlag = secondFlag;
		new StringBuilder().append(FlagSettings.secondFlag);
	}

	public static boolean getThirdFlag() {
		return thirdFlag;
	}

	public static void setThirdFlag(boolean thirdFlag) {
		FlagSettings.thirdFlag = thirdFlag;
		new StringBuilder().append(FlagSettings.thirdFlag);
	}
}
