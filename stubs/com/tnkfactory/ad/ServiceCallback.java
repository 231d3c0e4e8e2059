// Stand-in for the Tnk ad SDK (not rebuilt): the answer to a TnkSession query.
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
    public abstract void onReturn(Context context, Object result);
}
