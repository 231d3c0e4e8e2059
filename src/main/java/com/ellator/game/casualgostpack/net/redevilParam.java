package com.ellator.game.casualgostpack.net;

/**
 * One key-value pair of a form post (NetRwData turns each into a name-value pair of the request).
 */
public class redevilParam {
    private String key;
    private String value;

    public redevilParam(String _key, String _value) {
        this.key = _key;
        this.value = _value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
