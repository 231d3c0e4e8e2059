// Stand-in for the ironSource mediation SDK (not rebuilt): why a load or show failed.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
