// Stands in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform, not served).
package com.google.android.ump;

public final class ConsentRequestParameters {

    /**
     * Nothing reads this back, unlike the real class, which offers isTagForUnderAgeOfConsent().
     */
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
