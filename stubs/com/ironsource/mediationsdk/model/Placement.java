// Stand-in for the ironSource mediation SDK (not rebuilt): the placement of a rewarded video.
package com.ironsource.mediationsdk.model;

public class Placement {
}
