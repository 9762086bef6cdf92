package com.example.android_oa.Bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a row map through an Intent's Bundle.
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
