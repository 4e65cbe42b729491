/*
 * Holds an immutable pair of a required title and an optional picture string, with a Builder that
 * collects the two and a toBuilder() that copies them into a new Builder. The constructor and the
 * Builder both reject a null title, while picture may be null throughout, and equals, hashCode and
 * toString all handle that case.
 */
package com.brivivel.android.app.model.chat;

abstract class $$AutoValue_ConversationDescription extends ConversationDescription {

    private final String title;
    private final String picture;

    /**
     * Fails fast with NullPointerException("Null title"); picture is stored as given, null
     * included.
     */
    $$AutoValue_ConversationDescription(String title, String picture) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.picture = picture;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String picture() {
        return picture;
    }

    @Override
    public String toString() {
        return "ConversationDescription{"
                + "title=" + title
                + ", "
                + "picture=" + picture
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean __equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof ConversationDescription) {
            ConversationDescription that = (ConversationDescription) o;
            __equal = __equal && (this.title.equals(that.title()));
            // Accepts any ConversationDescription; a null picture matches only another null
            // picture.
            __equal = __equal && ((this.picture == null) ? (that.picture() == null) : this.picture.equals(that.picture()));
            return __equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h starts at 1 and is multiplied by 1000003 before each XOR; for title "a" (hash 97) h is
        // 999970 after the title, and then a null picture multiplies by 1000003 again and XORs in
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (picture == null) ? 0 : picture.hashCode();
        return h;
    }

    @Override
    public ConversationDescription.Builder toBuilder() {
        return new $$AutoValue_ConversationDescription.Builder(this);
    }

    static final class Builder extends ConversationDescription.Builder {
        private String title;
        private String picture;

        Builder() {
        }

        private Builder(ConversationDescription source) {
            this.title = source.title();
            this.picture = source.picture();
        }

        @Override
        public ConversationDescription.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public ConversationDescription.Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        /**
         * Only title is required, so missing is either empty, meaning success, or " title", which
         * gives "Missing required properties: title".
         */
        @Override
        public ConversationDescription build() {
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_ConversationDescription(
                    this.title,
                    this.picture);
        }
    }

}
