// Stand-in for the User Messaging Platform (com.google.android.ump), a consent service not usable here: consent is given at once.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
