/*
 * Callback an activity implements to receive the theme position the user picked.
 */
package selrofen.jbextreme.multi.red.dialog.listener;

/**
 * Told which app theme the user chose (0 Trans, 1 TransDark, 2 Light, 3 AppTheme).
 */
public interface ThemeChangeListener {
    void saveThemePosition(int position);
}
