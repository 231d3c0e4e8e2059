// Stand-in for firebase-jobdispatcher (not rebuilt): the scheduling back end a dispatcher uses.
package com.firebase.jobdispatcher;

public interface Driver {
}
