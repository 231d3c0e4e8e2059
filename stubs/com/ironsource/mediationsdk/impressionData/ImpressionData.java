// Stand-in for the ironSource mediation SDK (not rebuilt): the data of an ad impression.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
