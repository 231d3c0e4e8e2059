/*
 * Hash delegate that sends both the hashing of resource entries and their deletion from a ClbHash
 * to ClbLoader's view-resource functions.
 */
package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.lib.ClbHash;
import com.ellator.game.casualgostpack.lib.ClbHash_Delegate;
import com.ellator.game.casualgostpack.lib.ClbLoader;

public class ResourceHash implements ClbHash_Delegate {
  public int HASH_FUNC(Object _data) {

    return ClbLoader.ViewResHashFunc(_data);
  }

  public void HASH_DELETE(Object _data, ClbHash _hash) {

    ClbLoader.ViewResHashDelete(_data, _hash);
  }
}
