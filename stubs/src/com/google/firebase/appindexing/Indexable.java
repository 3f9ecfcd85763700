// Stand-in for Firebase App Indexing's Indexable and its Builder (firebase-appindexing), which no registry
// here serves: an item of the app's content, named by its URL, for FirebaseAppIndex (see there).
package com.google.firebase.appindexing;

public interface Indexable {

    class Builder {
        private String name;
        private String url;
        private String image;
        private String description;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        /** The item; like the library, it needs a name and a URL. */
        public Indexable build() {
            if (name == null || url == null) {
                throw new IllegalStateException("An indexable needs a name and a URL");
            }
            return new Item(name, url, image, description);
        }

        static final class Item implements Indexable {
            final String name;
            final String url;
            final String image;
            final String description;

            Item(String name, String url, String image, String description) {
                this.name = name;
                this.url = url;
                this.image = image;
                this.description = description;
            }
        }
    }
}
