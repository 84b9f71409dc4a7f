// Stand-in for Google Mobile Ads (com.google.android.gms.ads), a service not usable here: no ad is ever filled.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> ids) {
        this.testDeviceIds = ids;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static final class Builder {
        private final List<String> ids = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            this.ids.clear();
            if (ids != null) this.ids.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(ids));
        }
    }
}
