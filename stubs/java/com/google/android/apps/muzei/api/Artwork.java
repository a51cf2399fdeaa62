// Stands in for Muzei's artwork description (title, image Uri, token).
package com.google.android.apps.muzei.api;

import android.net.Uri;

/**
 * Holds only title, image Uri and token; Muzei's Artwork also has byline and view intent.
 */
public class Artwork {
    private String title;
    private Uri imageUri;
    private String token;

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {
        private final Artwork artwork = new Artwork();

        public Builder title(String title) {
            artwork.title = title;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            artwork.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            artwork.token = token;
            return this;
        }

        public Artwork build() {
            return artwork;
        }
    }
}
