// Stand-in for the AppLovin MAX SDK (not rebuilt): why a load or display failed.
package com.applovin.mediation;

public interface MaxError {
}
