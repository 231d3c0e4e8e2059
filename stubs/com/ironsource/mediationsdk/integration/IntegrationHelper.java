// Stand-in for the ironSource mediation SDK (not rebuilt): there are no adapters to validate.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
    }
}
