/*
 * An empty Parcelable that reports no special contents and writes nothing to the parcel.
 */
package android.app.wallpaper;
// Test-only placeholder: Robolectric 4.18's ShadowWallpaperManager names this SDK 36 class.
public final class WallpaperDescription implements android.os.Parcelable {
    public int describeContents() { return 0; }
    public void writeToParcel(android.os.Parcel dest, int flags) { }
}
