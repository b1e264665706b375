package com.velrorio.pay.model;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters of one transaction: every public String field of the subclass becomes a form
 * parameter; a field left null is sent empty.
 */
public abstract class BaseRequest {

    /**
     * Returns a new mutable map on every call, so callers may add parameters such as "_version".
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>();
        // getFields returns only public fields, inherited ones included, and the map keeps no
        // order.
        for (Field field : getClass().getFields()) {
            if (field.getType() != String.class) {
                continue;
            }
            try {
                String value = (String) field.get(this);
                map.put(field.getName(), value == null ? "" : value);
            } catch (IllegalAccessException e) {
                // getFields yields only public fields, so the public Request classes do not reach
                // this.
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
