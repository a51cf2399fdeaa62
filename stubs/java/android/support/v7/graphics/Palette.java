// Stand-in for the support library's Palette, over the framework.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

public class Palette {
	public interface PaletteAsyncListener {
		void onGenerated(Palette palette);
	}

	public static final class Swatch {
		final int rgb;
		Swatch(int rgb) { this.rgb = rgb; }
		public int getRgb() { return rgb; }
	}

	final Swatch vibrant;

	Palette(Swatch vibrant) { this.vibrant = vibrant; }

	public Swatch getVibrantSwatch() { return vibrant; }

	public static void generateAsync(Bitmap bitmap, final PaletteAsyncListener listener) {
		new AsyncTask<Bitmap, Void, Palette>() {
			protected Palette doInBackground(Bitmap... b) { return generate(b[0]); }
			protected void onPostExecute(Palette p) { listener.onGenerated(p); }
		}.execute(bitmap);
	}

	// Counts sampled pixels in 4-bit-per-channel buckets; the vibrant swatch is the fullest saturated, mid-light bucket.
	static Palette generate(Bitmap b) {
		int w = b.getWidth(), h = b.getHeight(), step = Math.max(1, Math.max(w, h) / 100);
		int[] counts = new int[4096];
		for (int y = 0; y < h; y += step)
			for (int x = 0; x < w; x += step) {
				int c = b.getPixel(x, y);
				if (Color.alpha(c) >= 128)
					counts[(Color.red(c) >> 4) << 8 | (Color.green(c) >> 4) << 4 | Color.blue(c) >> 4]++;
			}
		int best = -1;
		for (int q = 0; q < 4096; q++) {
			if (counts[q] == 0 || (best >= 0 && counts[q] <= counts[best])) continue;
			float r = ((q >> 8) * 16 + 8) / 255f, g = ((q >> 4 & 15) * 16 + 8) / 255f, bl = ((q & 15) * 16 + 8) / 255f;
			float max = Math.max(r, Math.max(g, bl)), min = Math.min(r, Math.min(g, bl)), l = (max + min) / 2;
			float s = max == min ? 0 : (max - min) / (1 - Math.abs(2 * l - 1));
			if (s >= 0.35f && l >= 0.3f && l <= 0.7f) best = q;
		}
		// Only the vibrant swatch exists, and its colour is the centre of the winning bucket
		// (bucket 0xF40 gives 248, 72, 8); the library instead averages quantized colour boxes
		// into several scored swatches.
		return new Palette(best < 0 ? null : new Swatch(Color.rgb((best >> 8) * 16 + 8, (best >> 4 & 15) * 16 + 8, (best & 15) * 16 + 8)));
	}
}
