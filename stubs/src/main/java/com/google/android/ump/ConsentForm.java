// Stand-in for the User Messaging Platform (com.google.android.ump), a consent service not usable here: consent is given at once.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
