package com.ellator.game.casualgostpack.social;

import java.io.Serializable;

// ＳＮＳユーザー情報 (SocialFriendContent keeps it as a serialised field; nothing reads a member of it)
public class SocialFriendData implements Serializable {
}
