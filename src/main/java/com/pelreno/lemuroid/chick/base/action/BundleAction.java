package com.pelreno.lemuroid.chick.base.action;

import android.os.Bundle;

/**
 * Access to the arguments (fragment) or intent extras (activity).
 */
public interface BundleAction {

    Bundle getBundle();
}
