// Stands in for the API 36 framework class that Robolectric's ShadowWallpaperManager names but the SDK 35 jar lacks.
package android.app.wallpaper;

public final class WallpaperDescription {
}
